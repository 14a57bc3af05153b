/*
 * Gson data holder for the booking result handed to the host app. Its eleven fields map to JSON
 * keys that match the field names, and they are filled through setters before serializing; every
 * getter and setter only reads or writes its one field.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The booking result handed back to the host app as JSON.
 */
public class CallBackData {
    /**
     * The SerializedName keys fix the JSON names, so a Java field can be renamed without changing
     * what the host app parses, while changing a key string does change it.
     */
    @SerializedName("email")
    private String email;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("hubCode")
    private String hubCode;

    @SerializedName("category")
    private String category;

    /**
     * An int, so it is written as 0 if never set; when parsed with Gson, a missing key leaves 0
     * and a fractional number such as 1.5 fails the parse.
     */
    @SerializedName("estimatedHours")
    private int estimatedHours;

    /**
     * String fields that are never set stay null, and a default Gson leaves their keys out of the
     * JSON instead of writing null.
     */
    @SerializedName("orderCode")
    private String orderCode;

    @SerializedName("orderStatus")
    private String orderStatus;

    @SerializedName("parcelSize")
    private String parcelSize;

    @SerializedName("secretKey")
    private String secretKey;

    @SerializedName("waybillNo")
    private String waybillNo;

    @SerializedName("trackingCode")
    private String trackingCode;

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

    public String getHubCode() {
        return hubCode;
    }

    public void setHubCode(String hubCode) {
        this.hubCode = hubCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getEstimatedHours() {
        return estimatedHours;
    }

    public void setEstimatedHours(int estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getParcelSize() {
        return parcelSize;
    }

    public void setParcelSize(String parcelSize) {
        this.parcelSize = parcelSize;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }
}
