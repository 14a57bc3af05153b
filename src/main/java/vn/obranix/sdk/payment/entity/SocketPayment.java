/*
 * Gson reads a nested PaymentEvent under the data key and a success flag; the accessors only store
 * and return them.
 */
package vn.obranix.sdk.payment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The data of a MSG_PAYMENT socket message.
 */
public class SocketPayment {
    @SerializedName("data")
    private PaymentEvent data;

    /**
     * False when the JSON leaves out success.
     */
    @SerializedName("success")
    private boolean success;

    public PaymentEvent getData() {
        return data;
    }

    public void setData(PaymentEvent data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
