/*
 * Gson fills this class and reads apiKey from the JSON key api_key. There are no setters, so only
 * Gson and the same-package parcel reader assign its fields.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

public class PartnerInfo {

    @SerializedName("api_key")
    String apiKey;

    @SerializedName("hubInfo")
    PrimaryHub hubInfo;

    @SerializedName("name")
    String name;

    @SerializedName("orderInfo")
    PrimaryOrder orderInfo;


    public String getApiKey() {
        return apiKey;
    }

    public PrimaryHub getHubInfo() {
        return hubInfo;
    }

    public String getName() {
        return name;
    }

    public PrimaryOrder getOrderInfo() {
        return orderInfo;
    }
}
