/*
 * Gson payload inside PaymentSocket, holding an error code string and the transaction id it refers
 * to.
 */
package vn.obranix.sdk.basic.payment.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentSocketData {

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("transId")
    private long transId;

    public String getErrorCode() {
        return errorCode;
    }

    public long getTransId() {
        return transId;
    }
}
