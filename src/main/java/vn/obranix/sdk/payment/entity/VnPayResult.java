package vn.obranix.sdk.payment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a VNPay payment request: the transaction and the page to open.
 */
public class VnPayResult {
    @SerializedName("transId")
    private long transId;

    @SerializedName("payUrl")
    private String payUrl;

    public long getTransId() {
        return transId;
    }

    public void setTransId(long transId) {
        this.transId = transId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
