package vn.obranix.sdk.basic.retrofit;

import ef.c_2;

/**
 * Error body of a 4xx response. errHttp checks error first, then error_description or exception.
 */
class ErrorEntity {
    @c_2("error")
    private String error;
    @c_2("error_description")
    private String errorDescription;
    @c_2("exception")
    private String exception;
    @c_2("message")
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
