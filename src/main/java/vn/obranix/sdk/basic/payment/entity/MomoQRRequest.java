/*
 * Gson model of a MoMo QR payment request body. Each field is written under the JSON key in its
 * SerializedName, so renaming a Java field does not change the request.
 */
package vn.obranix.sdk.basic.payment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a MoMo QR payment request.
 */
public class MomoQRRequest {
    /**
     * The amount is sent as text, not as a number.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("orderInfo")
    private String orderInfo;

    @SerializedName("extraData")
    private String extraData;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
