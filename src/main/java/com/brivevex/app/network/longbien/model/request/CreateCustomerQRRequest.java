/*
 * The body for createCustomerQR, which Gson writes as passcode and repasscode.
 * ChangePasscodeRequest extends it, so these two keys also appear in the bodies of the passcode
 * calls.
 */
package com.brivevex.app.network.longbien.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateCustomerQRRequest {

    @Expose
    @SerializedName("passcode")
    private String passcode;

    @Expose
    @SerializedName("repasscode")
    private String repasscode;

    public String getPasscode() {
        return passcode;
    }

    public String getRepasscode() {
        return repasscode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setRepasscode(String repasscode) {
        this.repasscode = repasscode;
    }

    public CreateCustomerQRRequest(String passcode, String repasscode) {
        this.passcode = passcode;
        this.repasscode = repasscode;
    }

    /**
     * Leaves both fields null, and a Gson without serializeNulls, like the one in
     * LBRetrofitClient, then leaves them out of the body.
     */
    public CreateCustomerQRRequest() {
    }
}
