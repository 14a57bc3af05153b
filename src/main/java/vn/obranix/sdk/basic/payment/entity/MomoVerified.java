/*
 * Gson model for the transaction id returned when a MoMo token is verified.
 */
package vn.obranix.sdk.basic.payment.entity;

import com.google.gson.annotations.SerializedName;

public class MomoVerified {

    @SerializedName("transId")
    private long transId;

    public long getTransId() {
        return transId;
    }
}
