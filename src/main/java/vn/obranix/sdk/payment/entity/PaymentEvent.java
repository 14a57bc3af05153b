/*
 * Gson fills both fields from the JSON keys transId and errorCode; the getters and setters only
 * store and return them.
 */
package vn.obranix.sdk.payment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The payment event inside a payment socket message.
 */
public class PaymentEvent {
    /**
     * Left at 0 when the JSON has no transId.
     */
    @SerializedName("transId")
    private long transId;

    @SerializedName("errorCode")
    private String errorCode;

    public long getTransId() {
        return transId;
    }

    public void setTransId(long transId) {
        this.transId = transId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
