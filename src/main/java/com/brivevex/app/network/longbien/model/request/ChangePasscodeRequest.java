/*
 * Adds old_passcode to the passcode and repasscode fields it inherits, so the JSON body carries
 * all three. It is the body sent by checkEmailPasscode and changePasscode.
 */
package com.brivevex.app.network.longbien.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasscodeRequest extends CreateCustomerQRRequest {

    @Expose
    @SerializedName("old_passcode")
    private String oldPasscode;

    public String getOldPasscode() {
        return oldPasscode;
    }

    public void setOldPasscode(String oldPasscode) {
        this.oldPasscode = oldPasscode;
    }

    public ChangePasscodeRequest(String passcode, String repasscode, String oldPasscode) {
        super(passcode, repasscode);
        this.oldPasscode = oldPasscode;
    }

    /**
     * Leaves all three fields null, and Gson by default leaves null fields out of the JSON it
     * writes.
     */
    public ChangePasscodeRequest() {
        super();
    }
}
