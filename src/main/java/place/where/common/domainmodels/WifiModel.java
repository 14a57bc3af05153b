/*
 * Carries one Wi-Fi access point as Gson parses it from JSON keys such as "wifiid" and
 * "macaddress". It has the same seven fields and types as the DBWifi entity, so copying between
 * the two is field for field. All fields are boxed and stay null when their key is absent.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One Wi-Fi access point of a floor, with its position; its MAC address matches scan results.
 */
@Keep
public class WifiModel {
    @SerializedName("wifiid")
    private Long id;
    @SerializedName("ssid")
    private String ssid;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    /**
     * The MAC address is kept exactly as sent, with no case or separator normalisation, so
     * comparisons must match the stored format.
     */
    @SerializedName("macaddress")
    private String macAddress;
    @SerializedName("floorlevel")
    private Integer floorLevel;
    @SerializedName("floorid")
    private Long floorId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Integer getFloorLevel() {
        return floorLevel;
    }

    public void setFloorLevel(Integer floorLevel) {
        this.floorLevel = floorLevel;
    }

    public Long getFloorId() {
        return floorId;
    }

    public void setFloorId(Long floorId) {
        this.floorId = floorId;
    }
}
