/*
 * Gson model of a payment message: a success flag plus a nested PaymentSocketData. Fields missing
 * from the JSON keep Java defaults.
 */
package vn.obranix.sdk.basic.payment.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentSocket {

    @SerializedName("data")
    private PaymentSocketData data;

    @SerializedName("success")
    private boolean success;

    public PaymentSocketData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
