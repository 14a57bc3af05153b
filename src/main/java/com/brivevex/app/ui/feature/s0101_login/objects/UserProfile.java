/*
 * A Gson model of the profile. Absent or null keys leave the int fields at 0 and the String and
 * object fields null, so callers check ints against 0 and check strings and objects for null or
 * empty. Most fields have a getter and a setter. A few of them, such as avatar, loyaltyCardNumber,
 * phoneVerifiedAt, first_mall_id, firstMall, giftCode and isGiftCodeUsed, have only getters and
 * are filled only by deserialization. LoginActivity reads the phone from this profile when a
 * sign-in needs phone verification.
 */
package com.brivevex.app.ui.feature.s0101_login.objects;

import com.brivevex.app.network.redeem.model.Country;
import com.google.gson.annotations.SerializedName;

/** The signed-in customer's profile as the login and profile APIs return it and the app caches it. */
public class UserProfile {

    @SerializedName("id")
    private int id;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("email")
    private String email;

    /**
     * LoginActivity uses this number for the OTP request when the server asks for phone
     * verification and the value is not empty.
     */
    @SerializedName("phone")
    private String phone;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("gender")
    private String gender;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("province_id")
    private String province_id;

    @SerializedName("ward_id")
    private String ward_id;

    @SerializedName("address")
    private String address;

    /**
     * mall_id and first_mall_id are separate keys read into separate fields. Nothing here keeps
     * them equal.
     */
    @SerializedName("mall_id")
    private int mallId;

    @SerializedName("identification_number")
    private String identificationNumber;

    /**
     * This is an int here, while the membership request holds the same key as an Integer. A
     * missing value reads as 0.
     */
    @SerializedName("identification_number_type")
    private int identificationNumberType;

    @SerializedName("occupation_title")
    private int occupationTitle;

    @SerializedName("country")
    private Country country;

    /**
     * This is an int from the server. A missing key reads as 0.
     */
    @SerializedName("status")
    private int status;

    /**
     * This is an int, so a missing key reads as 0.
     */
    @SerializedName("view_popup_join_waon")
    private int viewPopupJoinWaon;

    @SerializedName("waon_common_code")
    private String waonCommonCode;

    @SerializedName("loyalty_card_number")
    private String loyaltyCardNumber;

    /**
     * This stays null when the key is absent or null.
     */
    @SerializedName("phone_verified_at")
    private String phoneVerifiedAt;

    @SerializedName("first_mall_id")
    private int first_mall_id;

    /**
     * The object and the id above come from different keys and are deserialized independently, so
     * either one can be missing while the other is set.
     */
    @SerializedName("first_mall")
    private FirstMall firstMall;

    @SerializedName("gift_code")
    private String giftCode;

    /**
     * This is an int, so a missing key reads as 0.
     */
    @SerializedName("is_gift_code_used")
    private int isGiftCodeUsed;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    /**
     * There is no setter, so the avatar changes only when a new profile is deserialized.
     */
    public String getAvatar() { return avatar; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getProvince_id() { return province_id; }
    public void setProvince_id(String province_id) { this.province_id = province_id; }
    public String getWard_id() { return ward_id; }
    public void setWard_id(String ward_id) { this.ward_id = ward_id; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public int getMallId() { return mallId; }
    public void setMallId(int mallId) { this.mallId = mallId; }
    public String getIdentificationNumber() { return identificationNumber; }
    public void setIdentificationNumber(String identificationNumber) { this.identificationNumber = identificationNumber; }
    public int getIdentificationNumberType() { return identificationNumberType; }
    public void setIdentificationNumberType(int identificationNumberType) { this.identificationNumberType = identificationNumberType; }
    public int getOccupationTitle() { return occupationTitle; }
    public void setOccupationTitle(int occupationTitle) { this.occupationTitle = occupationTitle; }
    public Country getCountry() { return country; }
    public void setCountry(Country country) { this.country = country; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getViewPopupJoinWaon() { return viewPopupJoinWaon; }
    public void setViewPopupJoinWaon(int viewPopupJoinWaon) { this.viewPopupJoinWaon = viewPopupJoinWaon; }
    public String getWaonCommonCode() { return waonCommonCode; }
    public void setWaonCommonCode(String waonCommonCode) { this.waonCommonCode = waonCommonCode; }
    public String getLoyaltyCardNumber() { return loyaltyCardNumber; }
    public String getPhoneVerifiedAt() { return phoneVerifiedAt; }
    public int getFirst_mall_id() { return first_mall_id; }
    public FirstMall getFirstMall() { return firstMall; }
    public String getGiftCode() { return giftCode; }
    public int getIsGiftCodeUsed() { return isGiftCodeUsed; }
}
