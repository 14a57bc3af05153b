package com.brivevex.app.network.longbien.model.request;

import ef.a_2;
import ef.c_2;

/**
 * Body with the new passcode and its repeat. Nothing here checks that they match, so that is left
 * to the caller or the server.
 */
public class CreateCustomerQRRequest {

    @a_2
    @c_2("passcode")
    private String passcode;

    @a_2
    @c_2("repasscode")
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
     * Leaves both fields null until they are set. ChangePasscodeRequest's no-arg constructor
     * relies on this one.
     */
    public CreateCustomerQRRequest() {
    }
}
