/*
 * Gson holder of the payment fields sent with a booking; its accessors cover only some of the
 * fields, and the rest are set from the same package.
 */
package vn.obranix.sdk.booking.service.request;

import com.google.gson.annotations.SerializedName;

/**
 * Payment part of a booking request. Fields are package-private because
 * BookingRequest$$Parcelable reads and writes them directly.
 */
public class PaymentRequest {
    /**
     * preTotalFee and vat are strings, while totalFee, fee and transactionId are longs; with a
     * default Gson an unset string is left out of the JSON, but an unset long is written as 0.
     */
    @SerializedName("preTotalFee")
    String preTotalFee;

    @SerializedName("totalFee")
    long totalFee;

    @SerializedName("fee")
    long fee;

    @SerializedName("vat")
    String vat;

    @SerializedName("paymentMethod")
    String paymentMethod;

    @SerializedName("transactionId")
    long transactionId;

    @SerializedName("paymentType")
    String paymentType;

    public long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(long totalFee) {
        this.totalFee = totalFee;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }
}
