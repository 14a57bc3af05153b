/*
 * Builds the JSON body for exchanging one WAON voucher. The constructor copies the coupon's id,
 * number, flags, title, image and content out of a WAONVoucher and adds the device id. Gson writes
 * each field under the snake_case key given in its @SerializedName.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object.waon;

import com.google.gson.annotations.SerializedName;

public class ExchangeWAONVoucherRequest {
    /**
     * A null waonVoucher throws NullPointerException at the first getter call. Null strings or a
     * null image on the voucher are copied through as null.
     */
    public ExchangeWAONVoucherRequest(String deviceId, WAONVoucher waonVoucher) {
        this.deviceId = deviceId;
        this.couponId = waonVoucher.getId();
        this.couponNo = waonVoucher.getCouponNo();
        // getCouponIsFree and getCouponIsHot return boxed Booleans.
        // A null value on the voucher is stored as false in these primitive fields.
        this.couponIsFree = Boolean.TRUE.equals(waonVoucher.getCouponIsFree());
        this.couponIsHot = Boolean.TRUE.equals(waonVoucher.getCouponIsHot());
        this.title = waonVoucher.getTitle();
        // Assigns the voucher's FeatureImage reference itself, so both objects point at the same
        // instance and a change made through one shows in the other.
        this.featureImage = waonVoucher.getFeatureImage();
        this.content = waonVoucher.getContent();
    }

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("coupon_id")
    private String couponId;

    @SerializedName("coupon_no")
    private String couponNo;

    /**
     * Primitive, so it can never hold null; an unknown flag on the voucher reaches the body as
     * false rather than being left out.
     */
    @SerializedName("coupon_is_free")
    private boolean couponIsFree;

    @SerializedName("coupon_is_hot")
    private boolean couponIsHot;

    @SerializedName("title")
    private String title;

    @SerializedName("feature_image")
    private FeatureImage featureImage;

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public FeatureImage getFeatureImage() {
        return featureImage;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCouponIsFree() {
        return couponIsFree;
    }

    public boolean isCouponIsHot() {
        return couponIsHot;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponIsFree(boolean couponIsFree) {
        this.couponIsFree = couponIsFree;
    }

    public void setCouponIsHot(boolean couponIsHot) {
        this.couponIsHot = couponIsHot;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFeatureImage(FeatureImage featureImage) {
        this.featureImage = featureImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
