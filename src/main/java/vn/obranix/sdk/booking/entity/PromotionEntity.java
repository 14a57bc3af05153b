/*
 * Gson holder of one promotion from the booking server plus a UI flag; its getters and setters
 * only read and write their field.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion (offer) of the booking server; checkClearCode marks a click on the clear button of the applied code.
 */
public class PromotionEntity {
    @SerializedName("title")
    private String title;

    @SerializedName("offerCode")
    private String offerCode;

    /**
     * Kept as the raw server string; nothing here checks it against known types or links it to how
     * offerValue is used.
     */
    @SerializedName("offerType")
    private String offerType;

    /**
     * offerValue, maxOfferValue and validTo are longs: a missing key leaves 0, and a fractional
     * JSON number fails the parse.
     */
    @SerializedName("offerValue")
    private long offerValue;

    @SerializedName("maxOfferValue")
    private long maxOfferValue;

    @SerializedName("validTo")
    private long validTo;

    /**
     * As a serialized field, checkClearCode is also read from and written to JSON, and it is false
     * when the key is absent.
     */
    @SerializedName("checkClearCode")
    private boolean checkClearCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public long getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(long offerValue) {
        this.offerValue = offerValue;
    }

    public long getMaxOfferValue() {
        return maxOfferValue;
    }

    public void setMaxOfferValue(long maxOfferValue) {
        this.maxOfferValue = maxOfferValue;
    }

    public long getValidTo() {
        return validTo;
    }

    public void setValidTo(long validTo) {
        this.validTo = validTo;
    }

    public boolean isCheckClearCode() {
        return checkClearCode;
    }

    public void setCheckClearCode(boolean checkClearCode) {
        this.checkClearCode = checkClearCode;
    }
}
