package vn.obranix.sdk.basic.retrofit;

import ef.c_2;

/**
 * Failure body read from the data element when the envelope's success flag is false.
 */
class ErrorData {
    @c_2("errorCode")
    private String errorCode;
    @c_2("params")
    private String params;

    public String getErrorCode() {
        return errorCode;
    }

    public String getParams() {
        return params;
    }
}
