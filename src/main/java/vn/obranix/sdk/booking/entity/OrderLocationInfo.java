package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Sender or receiver of an order. Fields are package-private because OrderLocationInfo$$Parcelable
 * reads and writes them directly.
 */
public class OrderLocationInfo {

    @SerializedName("phoneNumber")
    String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
