/*
 * Gson model for a cash-on-delivery entry: a long amount and a paid flag. Cod$$Parcelable reads
 * and writes the package-private fields directly.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

public class Cod {

    @SerializedName("codAmount")
    long codAmount;
    @SerializedName("paid")
    boolean paid;

    public long getCodAmount() {
        return codAmount;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setCodAmount(long codAmount) {
        this.codAmount = codAmount;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

}
