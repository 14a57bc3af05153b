/*
 * Holds a transaction id parsed by Gson as a boxed Long, so getTransId returns null when the JSON
 * had no transId and nothing set it.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

public class VerifyPayment {

    @SerializedName("transId")
    private Long transId;

    public Long getTransId() {
        return transId;
    }

    public void setTransId(long transId) {
        this.transId = transId;
    }
}
