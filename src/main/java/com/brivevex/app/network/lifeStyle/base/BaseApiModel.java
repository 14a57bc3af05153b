package com.brivevex.app.network.lifeStyle.base;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The envelope of the lifestyle, parking and loyalty servers: {"success", "code", "message",
 * "errors": {field: message}} and a "data" that each subclass types. Code 422 is a validation failure, 918 an unverified phone.
 */
public class BaseApiModel {

    @SerializedName("success")
    private boolean success;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName(value = "errors", alternate = {"error"})
    private Map<String, String> error;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** Field name to message for a failed validation; empty when the server sent none. */
    public Map<String, String> getError() {
        return error != null ? error : new HashMap<>();
    }
}
