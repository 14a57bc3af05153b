package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The box token of a booking, shown as its QR code.
 */
public class BoxToken {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
