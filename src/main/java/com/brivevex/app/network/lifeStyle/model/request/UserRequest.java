/*
 * Collects the registrant's details for an event registration through plain setters, one for each
 * JSON key. Address data is kept twice, as a display name and as an id for each level (province,
 * district, ward), and both forms are sent. Nothing here checks formats or that a name and its id
 * match; the caller must keep each pair in step.
 */
package com.brivevex.app.network.lifeStyle.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The registrant of an event: contact data, address ids and the chosen transport.
 */
public class UserRequest {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as the text given; no date format is checked here.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    /**
     * The name goes out under "province" and the id under "province_id"; district and ward follow
     * the same pattern.
     */
    @SerializedName("province")
    @Expose
    private String province;
    @SerializedName("province_id")
    @Expose
    private String provinceId;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("district_id")
    @Expose
    private String districtId;
    @SerializedName("ward")
    @Expose
    private String ward;
    @SerializedName("ward_id")
    @Expose
    private String wardId;
    /**
     * The free-text address line, separate from the three chosen levels.
     */
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Sent as the string the caller sets; nothing here limits it to the transport types an event
     * offers.
     */
    @SerializedName("transportation_type")
    @Expose
    private String transportationType;

    public String getName() {
        return name;
    }

    /**
     * Under Gson's default settings a field left null is omitted from the JSON, so a missing value
     * is not sent as null.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getWardId() {
        return wardId;
    }

    public void setWardId(String wardId) {
        this.wardId = wardId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTransportationType() {
        return transportationType;
    }

    public void setTransportationType(String transportationType) {
        this.transportationType = transportationType;
    }
}
