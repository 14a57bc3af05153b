/*
 * Gson model of the contact of a booking result. email and phoneNumber come from the JSON keys of
 * the same names, and a missing key leaves its field null.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The drop-off or pick-up contact of a booking result.
 */
public class BookingInfo {
    @SerializedName("email")
    private String email;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
