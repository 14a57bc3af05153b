/*
 * Gson model for the whole response to a booking, combining the box token, pickup and drop-off
 * info, hub, order and tracking code. Only hubInfo can be replaced after parsing.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

public class BookingResult {

    @SerializedName("boxToken")
    BoxToken boxToken;
    @SerializedName("dropoffInfo")
    BookingInfo dropoffInfo;
    /**
     * The JSON key "hub" is exposed as hubInfo.
     */
    @SerializedName("hub")
    BookingHub hubInfo;
    @SerializedName("orderBooking")
    BookingOrder orderBooking;
    /**
     * pickupInfo and serviceId have no getters; only code in this package can read them.
     */
    @SerializedName("pickupInfo")
    BookingInfo pickupInfo;
    @SerializedName("serviceId")
    String serviceId;
    @SerializedName("trackingCode")
    String trackingCode;

    public BoxToken getBoxToken() {
        return boxToken;
    }

    public BookingInfo getDropoffInfo() {
        return dropoffInfo;
    }

    public BookingHub getHubInfo() {
        return hubInfo;
    }

    public BookingOrder getOrderBooking() {
        return orderBooking;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setHubInfo(BookingHub hubInfo) {
        this.hubInfo = hubInfo;
    }

}
