/*
 * Holds the common reply fields of the API (status, code, phone flag and message), which Gson
 * fills from the JSON keys named in each SerializedName. Callers read them through the getters or
 * through isError and isPhoneUnverified, which turn the integer flags into booleans.
 */
package com.brivevex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class ApiObj {

    @SerializedName("status")
    private int status;

    @SerializedName("code")
    public int code;

    @SerializedName("is_unverified_phone")
    private int isUnverifiedPhone;

    @SerializedName("message")
    private String message;


    public int getCode() {
        return code;
    }

    public int getIsUnverifiedPhone() {
        return this.isUnverifiedPhone;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Only status 1 counts as success, so a reply with no status key keeps the default 0 and reads
     * as an error.
     */
    public boolean isError() {
        return this.status != 1;
    }

    public boolean isPhoneUnverified() {
        return this.isUnverifiedPhone == 1;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIsUnverifiedPhone(int n) {
        this.isUnverifiedPhone = n;
    }

    public void setMessage(String string) {
        this.message = string;
    }

    /**
     * Unboxing a null Integer here throws NullPointerException.
     */
    public void setStatus(Integer n) {
        this.status = n;
    }

    @Override
    public String toString() {
        return "ApiObj{status=" + this.status + ", code=" + this.code + ", message='" + this.message + "'}";
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
