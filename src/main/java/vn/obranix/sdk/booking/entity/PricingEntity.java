/*
 * Holds one pricing option parsed by Gson: fee, VAT, discount and coupon amounts as longs, and the
 * hours as an int. isSelected, boxCode and hubCode carry no @SerializedName. They are the only
 * fields with setters, so they are the only ones code can change after parsing; every other field
 * stays as Gson set it.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

public class PricingEntity {
    @SerializedName("hours")
    private int hours;
    @SerializedName("orderFee")
    private long orderFee;
    @SerializedName("totalFee")
    private long totalFee;
    @SerializedName("preTotalFee")
    private long preTotalFee;
    @SerializedName("offerCode")
    private String offerCode;
    @SerializedName("coupon")
    private long coupon;
    /**
     * makePayment is a primitive boolean, so a missing key reads as false.
     */
    @SerializedName("makePayment")
    private boolean makePayment;
    @SerializedName("boxSize")
    private String boxSize;
    @SerializedName("discount")
    private long discount;
    /**
     * Selection state kept on the object; it starts false unless something sets it.
     */
    private boolean isSelected;
    @SerializedName("fee")
    private long fee;
    @SerializedName("vat")
    private long vat;
    /**
     * boxCode and hubCode start null and get values only through their setters or parsing.
     */
    private String boxCode;
    private String hubCode;


    public String getBoxCode() {
        return boxCode;
    }

    public String getBoxSize() {
        return boxSize;
    }

    public long getCoupon() {
        return coupon;
    }

    public long getDiscount() {
        return discount;
    }

    public long getFee() {
        return fee;
    }

    public int getHours() {
        return hours;
    }

    public String getHubCode() {
        return hubCode;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public long getOrderFee() {
        return orderFee;
    }

    public long getPreTotalFee() {
        return preTotalFee;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public long getVat() {
        return vat;
    }

    public boolean isMakePayment() {
        return makePayment;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public void setHubCode(String hubCode) {
        this.hubCode = hubCode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
