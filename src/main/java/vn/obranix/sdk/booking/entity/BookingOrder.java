/*
 * Gson model for the order part of a booking result, with waybills, box and parcel size, status,
 * hours and a touchless prefix and secret key. Fields are package-private, so code in this package
 * can read them without the getters.
 */
package vn.obranix.sdk.booking.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BookingOrder  {

    @SerializedName("boxSize")
    String boxSize;
    @SerializedName("category")
    String category;
    /**
     * estimatedHours is an int but usedHours is a String, so callers cannot compare them directly.
     */
    @SerializedName("estimatedHours")
    int estimatedHours;
    @SerializedName("lostReason")
    String lostReason;
    @SerializedName("orderCode")
    String orderCode;
    @SerializedName("orderStatus")
    String orderStatus;
    @SerializedName("parcelSize")
    String parcelSize;
    /**
     * partnerWaybill and waybillNo are separate JSON keys and are stored independently.
     */
    @SerializedName("partnerWaybill")
    String partnerWaybill;
    /**
     * Read through getPrefixTouchless01, which never returns null or empty.
     */
    @SerializedName("prefixTouchless01")
    String prefixTouchless01;
    @SerializedName("remark")
    String remark;
    @SerializedName("secretKey")
    String secretKey;
    @SerializedName("usedHours")
    String usedHours;
    @SerializedName("waybillNo")
    String waybillNo;

    public String getBoxSize() {
        return boxSize;
    }

    public String getCategory() {
        return category;
    }

    public int getEstimatedHours() {
        return estimatedHours;
    }

    public String getLostReason() {
        return lostReason;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getParcelSize() {
        return parcelSize;
    }

    public String getPartnerWaybill() {
        return partnerWaybill;
    }

    /**
     * A null or empty prefix is replaced by a fixed default and written back into the field. Later
     * calls, and any serialization after the first call, then see the default instead of the
     * original empty value.
     */
    public String getPrefixTouchless01() {
        if(TextUtils.isEmpty(prefixTouchless01)){
            prefixTouchless01 = "3W6q0HCB";
        }
        return prefixTouchless01;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getUsedHours() {
        return usedHours;
    }

    public String getWaybillNo() {
        return waybillNo;
    }


    public void setBoxSize(String boxSize) {
        this.boxSize = boxSize;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEstimatedHours(int estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    public void setLostReason(String lostReason) {
        this.lostReason = lostReason;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setParcelSize(String parcelSize) {
        this.parcelSize = parcelSize;
    }

    public void setPartnerWaybill(String partnerWaybill) {
        this.partnerWaybill = partnerWaybill;
    }

    /**
     * Setting null or "" here is allowed, but the getter will replace it with the default on the
     * next read.
     */
    public void setPrefixTouchless01(String prefixTouchless01) {
        this.prefixTouchless01 = prefixTouchless01;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setUsedHours(String usedHours) {
        this.usedHours = usedHours;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

}
