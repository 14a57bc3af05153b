/*
 * Gson model for the data element of a failed response, which ILogicListener reports as an error
 * code plus optional params.
 */
package vn.obranix.sdk.basic.retrofit;

import com.google.gson.annotations.SerializedName;

class ErrorData {
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("params")
    private String params;

    public String getErrorCode() {
        return errorCode;
    }

    public String getParams() {
        return params;
    }
}
