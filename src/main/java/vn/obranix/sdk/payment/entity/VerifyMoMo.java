package vn.obranix.sdk.payment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the MoMo token verification. Only transId is read.
 */
public class VerifyMoMo {
    @SerializedName("transId")
    private long transId;

    public long getTransId() {
        return transId;
    }

    public void setTransId(long transId) {
        this.transId = transId;
    }
}
