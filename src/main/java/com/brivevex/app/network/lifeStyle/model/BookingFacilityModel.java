/*
 * Plain Gson model for a facility booking, read from JSON into public fields that callers use
 * directly.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingFacilityModel {
    /**
     * A primitive boolean, so it stays false when the key is missing.
     */
    @Expose
    @SerializedName("isBooking")
    public boolean isBooking;

    @Expose
    @SerializedName("pickupTime")
    public String pickupTime;

    @Expose
    @SerializedName("bookingCode")
    public String bookingCode;
    @Expose
    @SerializedName("facilityType")
    public String facilityType;
    /**
     * The type, paper type and their "En" partners arrive as separate keys, and each pair is
     * stored side by side without any link between them.
     */
    @Expose
    @SerializedName("facilityTypeEn")
    public String facilityTypeEn;

    @Expose
    @SerializedName("identificationPaperType")
    public String identificationPaperType;

    @Expose
    @SerializedName("identificationPaperTypeEn")
    public String identificationPaperTypeEn;

    @Expose
    @SerializedName("paperInformation")
    public String paperInformation;

    @Expose
    @SerializedName("documentOwnerName")
    public String documentOwnerName;
}
