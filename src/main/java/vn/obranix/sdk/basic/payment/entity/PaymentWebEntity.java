/*
 * Gson model of the answer to a web payment request. Its JSON keys come from the SerializedName
 * annotations.
 */
package vn.obranix.sdk.basic.payment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a VNPay web payment request: the transaction and the page to open.
 */
public class PaymentWebEntity {
    /**
     * Gson leaves a missing transId or amount at 0 and a missing payUrl at null, so a 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("transId")
    private long transId;

    @SerializedName("amount")
    private long amount;

    @SerializedName("payUrl")
    private String payUrl;

    public long getTransId() {
        return transId;
    }

    public void setTransId(long transId) {
        this.transId = transId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
