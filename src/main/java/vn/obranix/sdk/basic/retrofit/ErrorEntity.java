/*
 * Gson model for a 4xx error body that ILogicService.errHttp reads; error and error_description
 * select a RespCode, and exception and message drive the bad_request case and the error log.
 */
package vn.obranix.sdk.basic.retrofit;

import com.google.gson.annotations.SerializedName;

class ErrorEntity {
    @SerializedName("error")
    private String error;
    @SerializedName("error_description")
    private String errorDescription;
    @SerializedName("exception")
    private String exception;
    @SerializedName("message")
    private String message;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }
}
