/*
 * Holds one hub parsed by Gson, including its coordinates, working hours and type, and derives an
 * icon path from the type. Fields are package-private so PrimaryHub$$Parcelable can copy them
 * directly.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

public class PrimaryHub {

    @SerializedName("endWorkingHour")
    String endWorkingHour;
    @SerializedName("code")
    String code;
    @SerializedName("address")
    String address;
    @SerializedName("lng")
    double lng;
    @SerializedName("name")
    String name;
    @SerializedName("type")
    String type;
    String message;
    @SerializedName("lat")
    double lat;
    @SerializedName("startWorkingHour")
    String startWorkingHour;

    @SerializedName("live")
    boolean live;
    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getEndWorkingHour() {
        return endWorkingHour;
    }

    /**
     * Picks the icon by an exact, case-sensitive match. Type HUB_AUTO gives the locker icon;
     * hub_auto, any other value, or null gives the manual icon. Calling equals on the literal
     * keeps a null type from throwing.
     */
    public String getHubImg() {
        return "HUB_AUTO".equals(type) ? "img/icon_locker.png" : "img/icon_manual.png";
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getStartWorkingHour() {
        return startWorkingHour;
    }

    // Always reports the hub as live, regardless of the parsed "live" value.
    public boolean isLive() {
        return true;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }
}
