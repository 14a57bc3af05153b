/*
 * Holds one customer record that Gson maps from JSON. Each field is tied to a snake_case key by
 * @SerializedName and marked @Expose, so it is read and written even by a Gson that excludes
 * unexposed fields. Nothing is validated or converted: dates, image references and identity
 * numbers stay as the raw strings the JSON carried. Integer fields stay null when their key is
 * missing, and Object fields keep whatever Gson built for them. The getters and setters only read
 * and write these fields, so any parsing or null checking falls to the caller.
 */
package com.brivevex.app.network.longbien.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateAParking {
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * This field is declared as Object, so Gson stores whatever the JSON holds here: a String for
     * text, a Double for any number (5 becomes 5.0), a Boolean, a LinkedTreeMap for an object, an
     * ArrayList for an array, or null. Check the runtime type before casting, and the same applies
     * to every other Object field in this class.
     */
    @Expose
    @SerializedName("apple_id")
    private Object appleId;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    /**
     * This is the raw string from the JSON, and nothing in this class loads or checks the image it
     * refers to. The front image comes from its own key, front_of_identification_number_image,
     * further down.
     */
    @Expose
    @SerializedName("back_of_identification_number_image")
    private String backOfIdentificationNumberImage;
    /**
     * The birthday is stored as text exactly as sent, with no date parsing, so any format check or
     * conversion has to happen where it is read.
     */
    @Expose
    @SerializedName("birthday")
    private String birthday;
    @Expose
    @SerializedName("citizen_identification")
    private Object citizenIdentification;
    /**
     * created_at and updated_at are plain strings, while deleted_at below is Object and may arrive
     * as null or as any JSON type.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("deleted_at")
    private Object deletedAt;
    @Expose
    @SerializedName("device_id")
    private String deviceId;
    /**
     * This is a boxed Integer rather than an int, so a missing or null district_id stays null
     * instead of becoming 0, and province_id and ward_id behave the same way. Unboxing a null
     * value, as in int d = getDistrictId(), throws NullPointerException.
     */
    @Expose
    @SerializedName("district_id")
    private Integer districtId;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * This is a String, unlike phone_verified_at, which is Object. A JSON object or array under
     * this key makes Gson fail the whole parse instead of storing it.
     */
    @Expose
    @SerializedName("email_verified_at")
    private String emailVerifiedAt;
    @Expose
    @SerializedName("fb_id")
    private String fbId;
    @Expose
    @SerializedName("first_mall_id")
    private Integer firstMallId;
    @Expose
    @SerializedName("front_of_identification_number_image")
    private String frontOfIdentificationNumberImage;
    @Expose
    @SerializedName("full_name")
    private String fullName;
    /**
     * This Integer code is taken as sent. The class gives no meaning to its values, and null means
     * the key was missing or null.
     */
    @Expose
    @SerializedName("gender")
    private Integer gender;
    @Expose
    @SerializedName("gg_name")
    private Object ggName;
    @Expose
    @SerializedName("gg_person_id")
    private Object ggPersonId;
    @Expose
    @SerializedName("gift_code")
    private Object giftCode;
    /**
     * Because id is boxed, a record without an id deserializes with null here rather than 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("identification_number")
    private String identificationNumber;
    @Expose
    @SerializedName("introduction_store")
    private Object introductionStore;
    /**
     * is_gift_code_used and is_pay are Object, so a JSON true arrives as Boolean.TRUE but a JSON 1
     * arrives as Double 1.0. A check against Boolean.TRUE alone misses the numeric form.
     */
    @Expose
    @SerializedName("is_gift_code_used")
    private Object isGiftCodeUsed;
    @Expose
    @SerializedName("is_pay")
    private Object isPay;
    @Expose
    @SerializedName("lang_id")
    private Integer langId;
    @Expose
    @SerializedName("loyalty_at")
    private Object loyaltyAt;
    @Expose
    @SerializedName("loyalty_card_number")
    private Object loyaltyCardNumber;
    /**
     * mall_id and first_mall_id are Integer, but register_mall_id is Object. A 3 in mall_id comes
     * back as Integer 3, while the same 3 in register_mall_id comes back as Double 3.0.
     */
    @Expose
    @SerializedName("mall_id")
    private Integer mallId;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("phone_verified_at")
    private Object phoneVerifiedAt;
    /**
     * This is kept alongside phone_verified_at but typed differently, so it is either an Integer
     * or null, never another type.
     */
    @Expose
    @SerializedName("phone_verified_type")
    private Integer phoneVerifiedType;
    /**
     * The plate number and the plate image reference are independent strings, and nothing here
     * ties one to the other.
     */
    @Expose
    @SerializedName("plate_number")
    private String plateNumber;
    @Expose
    @SerializedName("plate_number_image")
    private String plateNumberImage;
    @Expose
    @SerializedName("provider")
    private Object provider;
    @Expose
    @SerializedName("province_id")
    private Integer provinceId;
    @Expose
    @SerializedName("referral_code")
    private Object referralCode;
    @Expose
    @SerializedName("referral_source")
    private Object referralSource;
    @Expose
    @SerializedName("register_mall_id")
    private Object registerMallId;
    @Expose
    @SerializedName("signature_url")
    private Object signatureUrl;
    /**
     * Gson reads Integer fields with nextInt, so a JSON 2.0 or "2" is accepted as 2. A value of
     * 2.5 or a non-numeric string makes the whole record fail to parse.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * The JSON key rk_customer_qr fills this field despite the different Java name. Gson builds a
     * nested StatusAParking from the object under that key, or leaves null when the key is absent
     * or null.
     */
    @Expose
    @SerializedName("rk_customer_qr")
    private StatusAParking statusAParking;
    @Expose
    @SerializedName("type_vehicle")
    private Object typeVehicle;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("vehicle_color")
    private String vehicleColor;
    /**
     * The registration number and its image reference at the next key are stored as separate raw
     * strings without any format check.
     */
    @Expose
    @SerializedName("vehicle_registration_number")
    private String vehicleRegistrationNumber;
    @Expose
    @SerializedName("vehicle_registration_number_image")
    private String vehicleRegistrationNumberImage;
    @Expose
    @SerializedName("ward_id")
    private Integer wardId;

    public String getAddress() {
        return address;
    }

    public Object getAppleId() {
        return appleId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackOfIdentificationNumberImage() {
        return backOfIdentificationNumberImage;
    }

    public String getBirthday() {
        return birthday;
    }

    public Object getCitizenIdentification() {
        return citizenIdentification;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public String getFbId() {
        return fbId;
    }

    public Integer getFirstMallId() {
        return firstMallId;
    }

    public String getFrontOfIdentificationNumberImage() {
        return frontOfIdentificationNumberImage;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getGender() {
        return gender;
    }

    public Object getGgName() {
        return ggName;
    }

    public Object getGgPersonId() {
        return ggPersonId;
    }

    public Object getGiftCode() {
        return giftCode;
    }

    public Integer getId() {
        return id;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public Object getIntroductionStore() {
        return introductionStore;
    }

    /**
     * This returns the raw Object, so a caller may receive a Boolean, a Double, a String or null,
     * as described at the field.
     */
    public Object getIsGiftCodeUsed() {
        return isGiftCodeUsed;
    }

    public Object getIsPay() {
        return isPay;
    }

    public Integer getLangId() {
        return langId;
    }

    public Object getLoyaltyAt() {
        return loyaltyAt;
    }

    public Object getLoyaltyCardNumber() {
        return loyaltyCardNumber;
    }

    public Integer getMallId() {
        return mallId;
    }

    public String getPhone() {
        return phone;
    }

    public Object getPhoneVerifiedAt() {
        return phoneVerifiedAt;
    }

    public Integer getPhoneVerifiedType() {
        return phoneVerifiedType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPlateNumberImage() {
        return plateNumberImage;
    }

    public Object getProvider() {
        return provider;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public Object getReferralCode() {
        return referralCode;
    }

    public Object getReferralSource() {
        return referralSource;
    }

    public Object getRegisterMallId() {
        return registerMallId;
    }

    public Object getSignatureUrl() {
        return signatureUrl;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * This returns the same nested instance the record holds, not a copy, so changes made through
     * it show up in this record.
     */
    public StatusAParking getStatusAParking() {
        return statusAParking;
    }

    public Object getTypeVehicle() {
        return typeVehicle;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public String getVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public String getVehicleRegistrationNumberImage() {
        return vehicleRegistrationNumberImage;
    }

    public Integer getWardId() {
        return wardId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * This accepts any Object. When the record is serialized, Gson writes the value by its runtime
     * type, so a String becomes a JSON string and a Double becomes a number.
     */
    public void setAppleId(Object appleId) {
        this.appleId = appleId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackOfIdentificationNumberImage(String backOfIdentificationNumberImage) {
        this.backOfIdentificationNumberImage = backOfIdentificationNumberImage;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCitizenIdentification(Object citizenIdentification) {
        this.citizenIdentification = citizenIdentification;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setFirstMallId(Integer firstMallId) {
        this.firstMallId = firstMallId;
    }

    public void setFrontOfIdentificationNumberImage(String frontOfIdentificationNumberImage) {
        this.frontOfIdentificationNumberImage = frontOfIdentificationNumberImage;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGgName(Object ggName) {
        this.ggName = ggName;
    }

    public void setGgPersonId(Object ggPersonId) {
        this.ggPersonId = ggPersonId;
    }

    public void setGiftCode(Object giftCode) {
        this.giftCode = giftCode;
    }

    /**
     * Passing null leaves the record without an id, and a default Gson then omits the id key
     * entirely when serializing.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setIntroductionStore(Object introductionStore) {
        this.introductionStore = introductionStore;
    }

    public void setIsGiftCodeUsed(Object isGiftCodeUsed) {
        this.isGiftCodeUsed = isGiftCodeUsed;
    }

    public void setIsPay(Object isPay) {
        this.isPay = isPay;
    }

    public void setLangId(Integer langId) {
        this.langId = langId;
    }

    public void setLoyaltyAt(Object loyaltyAt) {
        this.loyaltyAt = loyaltyAt;
    }

    public void setLoyaltyCardNumber(Object loyaltyCardNumber) {
        this.loyaltyCardNumber = loyaltyCardNumber;
    }

    public void setMallId(Integer mallId) {
        this.mallId = mallId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneVerifiedAt(Object phoneVerifiedAt) {
        this.phoneVerifiedAt = phoneVerifiedAt;
    }

    public void setPhoneVerifiedType(Integer phoneVerifiedType) {
        this.phoneVerifiedType = phoneVerifiedType;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPlateNumberImage(String plateNumberImage) {
        this.plateNumberImage = plateNumberImage;
    }

    public void setProvider(Object provider) {
        this.provider = provider;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setReferralCode(Object referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralSource(Object referralSource) {
        this.referralSource = referralSource;
    }

    public void setRegisterMallId(Object registerMallId) {
        this.registerMallId = registerMallId;
    }

    public void setSignatureUrl(Object signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * This stores the reference as given. Passing null removes the rk_customer_qr object from JSON
     * written by a default Gson.
     */
    public void setStatusAParking(StatusAParking statusAParking) {
        this.statusAParking = statusAParking;
    }

    public void setTypeVehicle(Object typeVehicle) {
        this.typeVehicle = typeVehicle;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    }

    public void setVehicleRegistrationNumberImage(String vehicleRegistrationNumberImage) {
        this.vehicleRegistrationNumberImage = vehicleRegistrationNumberImage;
    }

    /**
     * This accepts null, which a default Gson leaves out of the output rather than writing ward_id
     * as null.
     */
    public void setWardId(Integer wardId) {
        this.wardId = wardId;
    }
}
