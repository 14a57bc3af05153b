/*
 * Fixed error codes and default English messages that ILogicService and ILogicListener pass to
 * RestApiListener.onError. ECI_000 to ECI_004 cover unknown, network, server and bad-request
 * failures, and ECI_021 to ECI_025 map named errors read from 4xx bodies.
 */
package vn.obranix.sdk.basic.retrofit;

enum RespCode {
    // DEFINE ECI ERROR
    UNKNOW_ERROR("ECI_000", "Unknow error"),
    NETWORK_UNCONNECT("ECI_001", "Network un-connect"),
    NETWORK_TIMEOUT("ECI_002", "Network timeout"),
    SERVER_MAINTANCE("ECI_003", "Server maintance"),
    BAD_REQUEST("ECI_004", "Bad Request (400)"),
    BAD_CREDENTIALS("ECI_021", "Bad credentials"),
    UNAUTHORIZED("ECI_022", "Full authentication is required to access this resource"),
    ACCESS_DENIED("ECI_023", "Access is denied"),
    USER_IS_DISABLED("ECI_024", "User is disabled"),
    USER_ACCOUNT_IS_LOCKED("ECI_025", "User account is locked");

    private String mCode;
    private String mMessage;

    RespCode(String networkConnected, String s) {
        this.mCode = networkConnected;
        this.mMessage = s;
    }

    public String getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMessage;
    }
}
