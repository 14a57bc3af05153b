/*
 * Models one WAON voucher as read from JSON, with each annotated field bound by @SerializedName to
 * a snake_case key and the rest plain getters and setters. The only derived value is
 * getPointNumber, which turns the text in couponPoints into a number. The class is Serializable,
 * so Java serialization of a voucher works only if the FeatureImage and FeatureDetailImage it
 * holds are serializable as well.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object.waon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WAONVoucher implements Serializable {

    /**
     * Stores every argument as given, with no checks; couponIsFree and couponIsHot may be null,
     * while the two int arguments cannot be.
     */
    public WAONVoucher(String id,
                       String couponNo,
                       String title,
                       Boolean couponIsFree,
                       Boolean couponIsHot,
                       String couponPoints,
                       FeatureImage featureImage,
                       FeatureDetailImage featureDetailImage,
                       String redeemStartDate,
                       String redeemEndDate,
                       int couponStates,
                       String couponStatesName,
                       String content,
                       int promotionAmount) {
        this.id = id;
        this.couponNo = couponNo;
        this.title = title;
        this.couponIsFree = couponIsFree;
        this.couponIsHot = couponIsHot;
        this.couponPoints = couponPoints;
        this.featureImage = featureImage;
        this.featureDetailImage = featureDetailImage;
        this.redeemStartDate = redeemStartDate;
        this.redeemEndDate = redeemEndDate;
        this.couponStates = couponStates;
        this.couponStatesName = couponStatesName;
        this.content = content;
        this.promotionAmount = promotionAmount;
    }

    private String id;

    @SerializedName("coupon_no")
    @Expose
    private String couponNo;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Boxed so that a missing key stays null rather than false; ExchangeWAONVoucherRequest turns
     * null into false when it copies this flag.
     */
    @SerializedName("coupon_is_free")
    @Expose
    private Boolean couponIsFree;

    @SerializedName("coupon_is_hot")
    @Expose
    private Boolean couponIsHot;

    /**
     * Kept as text; getPointNumber gets the numeric value by dropping every non-digit character.
     */
    @SerializedName("coupon_points")
    @Expose
    private String couponPoints;

    @SerializedName("feature_image")
    @Expose
    private FeatureImage featureImage;

    @SerializedName("feature_detail_image")
    @Expose
    private FeatureDetailImage featureDetailImage;

    @SerializedName("redeem_start_date")
    @Expose
    private String redeemStartDate;

    @SerializedName("redeem_end_date")
    @Expose
    private String redeemEndDate;

    /**
     * Primitive int, so a missing coupon_states key leaves it at 0, and unlike the boxed flags it
     * cannot show that the key was absent.
     */
    @SerializedName("coupon_states")
    @Expose
    private int couponStates;

    @SerializedName("coupon_states_name")
    @Expose
    private String couponStatesName;

    @SerializedName("content")
    @Expose
    private String content;

    /**
     * Also primitive, so an absent promotion_amount reads as 0.
     */
    @SerializedName("promotion_amount")
    @Expose
    private int promotionAmount;

    public String getContent() {
        return content;
    }

    public Boolean getCouponIsFree() {
        return couponIsFree;
    }

    public Boolean getCouponIsHot() {
        return couponIsHot;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getCouponPoints() {
        return couponPoints;
    }

    public int getCouponStates() {
        return couponStates;
    }

    public String getCouponStatesName() {
        return couponStatesName;
    }

    public FeatureDetailImage getFeatureDetailImage() {
        return featureDetailImage;
    }

    public FeatureImage getFeatureImage() {
        return featureImage;
    }

    public String getId() {
        return id;
    }

    /**
     * Removes every character outside 0-9 and parses what is left, so "1,200 pt" gives 1200 and
     * "-50" gives 50 because the minus sign is dropped too. Separate digit groups join up: "1.5"
     * gives 15. Any failure returns 0: a null couponPoints throws NullPointerException, text with
     * no digits leaves nothing for Long.parseLong, and more digits than a long holds throws
     * NumberFormatException. Because Exception is caught, a result of 0 cannot tell a real zero
     * from these failures.
     */
    public long getPointNumber() {
        try {
            return Long.parseLong(couponPoints.replaceAll("[^0-9]", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    public int getPromotionAmount() {
        return promotionAmount;
    }

    public String getRedeemEndDate() {
        return redeemEndDate;
    }

    public String getRedeemStartDate() {
        return redeemStartDate;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponIsFree(Boolean couponIsFree) {
        this.couponIsFree = couponIsFree;
    }

    public void setCouponIsHot(Boolean couponIsHot) {
        this.couponIsHot = couponIsHot;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setCouponPoints(String couponPoints) {
        this.couponPoints = couponPoints;
    }

    public void setCouponStates(int couponStates) {
        this.couponStates = couponStates;
    }

    public void setCouponStatesName(String couponStatesName) {
        this.couponStatesName = couponStatesName;
    }

    public void setFeatureDetailImage(FeatureDetailImage featureDetailImage) {
        this.featureDetailImage = featureDetailImage;
    }

    public void setFeatureImage(FeatureImage featureImage) {
        this.featureImage = featureImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPromotionAmount(int promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setRedeemEndDate(String redeemEndDate) {
        this.redeemEndDate = redeemEndDate;
    }

    public void setRedeemStartDate(String redeemStartDate) {
        this.redeemStartDate = redeemStartDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
