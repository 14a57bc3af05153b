/*
 * A Gson model with a no-argument constructor and a full constructor. The full constructor sets
 * countryId and also a Country built from it. Fields with @SerializedName go out under those keys.
 * Gson also writes the five unannotated display fields under their Java names, since they are not
 * transient. getPhone and setPhone read and write the same sphone field as getSphone and
 * setSphone. Some fields have getters only, so after construction they change only through Gson.
 */
package com.brivevex.app.ui.feature.point_system.model.request;

import com.brivevex.app.network.redeem.model.Country;
import com.google.gson.annotations.SerializedName;

/**
 * What the user entered on the membership form. The register screens keep it in the activity
 * and pass it on as JSON; sGender, province, ward and the mall names hold the texts shown on
 * screen, the other fields the values sent. The phone is kept under its own key here, because
 * the OTP requests that extend this class carry "phone" themselves.
 */
public class MembershipRegisterRequest {
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("gender")
    private String gender;
    /**
     * This is a boxed Integer, so it is null when absent. getCountry uses it to build a Country
     * when country itself is null.
     */
    @SerializedName("country_id")
    private Integer countryId;
    @SerializedName("country")
    private Country country;
    @SerializedName("identification_number_type")
    private Integer identificationNumberType;
    @SerializedName("identification_number")
    private String identificationNumber;
    /**
     * Both phone accessor pairs below use this one field, which goes out under the key sphone.
     */
    @SerializedName("sphone")
    private String sphone;
    @SerializedName("email")
    private String email;
    /**
     * This is a primitive, so it reads 0 when never set. It has no setter, only the full
     * constructor or Gson.
     */
    @SerializedName("occupation_title")
    private int occupationTitle;
    @SerializedName("province_id")
    private String provinceId;
    /**
     * The full constructor does not take this field, so it stays null until setDistrictId is
     * called.
     */
    @SerializedName("district_id")
    private String districtId;
    @SerializedName("ward_id")
    private String wardId;
    @SerializedName("address")
    private String address;
    @SerializedName("referrer_code")
    private String referrerCode;
    /**
     * This can be null, for example when built by the full constructor with a null mall.
     */
    @SerializedName("register_mall_id")
    private Integer registerMallID;
    @SerializedName("introduction_store")
    private String introductionStore;

    private String sGender;
    private String province;
    private String ward;
    private String mallName;
    private String mallNameEn;

    /**
     * Used by Gson and by the screens that fill the form through the setters. Every field starts
     * null, or 0 for occupationTitle.
     */
    public MembershipRegisterRequest() {
    }

    /**
     * The int countryId and identificationNumberType are boxed into the Integer fields here, so
     * this constructor never leaves them null.
     */
    public MembershipRegisterRequest(String fullName, String birthday, String gender, int countryId,
                                     int identificationNumberType, String identificationNumber, String phone,
                                     String email, int occupationTitle, String provinceId, String wardId,
                                     String address, String referrerCode, Integer registerMallID,
                                     String introductionStore) {
        this.fullName = fullName;
        this.birthday = birthday;
        this.gender = gender;
        this.countryId = countryId;
        // The Country gets only the id. Its other two values are null.
        this.country = new Country(countryId, null, null);
        this.identificationNumberType = identificationNumberType;
        this.identificationNumber = identificationNumber;
        this.sphone = phone;
        this.email = email;
        this.occupationTitle = occupationTitle;
        this.provinceId = provinceId;
        this.wardId = wardId;
        this.address = address;
        this.referrerCode = referrerCode;
        this.registerMallID = registerMallID;
        this.introductionStore = introductionStore;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    /**
     * The getter name follows the field name sGender, with a lower-case s after get.
     */
    public String getsGender() {
        return sGender;
    }

    public void setsGender(String sGender) {
        this.sGender = sGender;
    }

    /**
     * When country is null but countryId is set, a new Country is built on each call and is not
     * stored. Two calls then return different objects with the same id.
     */
    public Country getCountry() {
        if (country == null && countryId != null) {
            return new Country(countryId, null, null);
        }
        return country;
    }

    public Integer getIdentificationNumberType() {
        return identificationNumberType;
    }

    public void setIdentificationNumberType(Integer identificationNumberType) {
        this.identificationNumberType = identificationNumberType;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    /**
     * This pair and getSphone and setSphone below read and write the same sphone field.
     */
    public String getPhone() {
        return sphone;
    }

    public void setPhone(String phone) {
        this.sphone = phone;
    }

    public String getSphone() {
        return sphone;
    }

    public void setSphone(String sphone) {
        this.sphone = sphone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * There is no matching setter, so the value comes only from the full constructor or from JSON.
     */
    public int getOccupationTitle() {
        return occupationTitle;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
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

    public String getReferrerCode() {
        return referrerCode;
    }

    /**
     * This may return null. Callers that unbox it to int would throw.
     */
    public Integer getRegisterMallID() {
        return registerMallID;
    }

    public void setRegisterMallID(Integer registerMallID) {
        this.registerMallID = registerMallID;
    }

    public String getIntroductionStore() {
        return introductionStore;
    }

    public void setIntroductionStore(String introductionStore) {
        this.introductionStore = introductionStore;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getMallNameEn() {
        return mallNameEn;
    }

    public void setMallNameEn(String mallNameEn) {
        this.mallNameEn = mallNameEn;
    }
}
