/*
 * Holds a public key string with its order code and a nested Cod object, as parsed by Gson. Fields
 * stay package-private so PublicKey$$Parcelable can copy them, and the setters replace them
 * without checks.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

public class PublicKey {

    @SerializedName("cod")
    Cod cod;

    @SerializedName("orderCode")
    String orderCode;

    @SerializedName("publicKey")
    String publicKey;

    public Cod getCod() {
        return cod;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setCod(Cod cod) {
        this.cod = cod;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
