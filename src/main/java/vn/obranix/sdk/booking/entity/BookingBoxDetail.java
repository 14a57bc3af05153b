/*
 * Gson model for one booking box order, including fees, status, timestamps, sender and receiver
 * locations, and the hub. Fields are filled from JSON through their SerializedName keys. Only
 * boxToken, prefixTouchless01 and secretKey have setters; every other field is read-only once the
 * object is built.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingBoxDetail {

    /**
     * The getter is getiLogicEarning, keeping the field's lower-case leading letter.
     */
    @SerializedName("iLogicEarning")
    private long iLogicEarning;

    @SerializedName("actualHour")
    private long actualHour;
    /**
     * Box size and the status, type and payment fields are kept as raw JSON strings; this class
     * does not check their values.
     */
    @SerializedName("boxSize")
    private String boxSize;
    @SerializedName("boxToken")
    private BoxToken boxToken;
    /**
     * Dates are long values taken straight from JSON; the class does no conversion.
     */
    @SerializedName("deliveredDate")
    private long deliveredDate;
    /**
     * All money amounts here (discount, fee, totalFee, vat) are whole long values with no
     * formatting or currency handling.
     */
    @SerializedName("discount")
    private long discount;
    @SerializedName("estimatedHour")
    private long estimatedHour;
    @SerializedName("fee")
    private long fee;
    @SerializedName("goodsCategory")
    private String goodsCategory;
    @SerializedName("id")
    private long id;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("internalNote")
    private String internalNote;
    @SerializedName("offerCode")
    private String offerCode;
    @SerializedName("orderCode")
    private String orderCode;
    @SerializedName("orderStatus")
    private String orderStatus;
    @SerializedName("orderType")
    private String orderType;
    @SerializedName("paidByReceiver")
    private boolean paidByReceiver;
    @SerializedName("paidBySender")
    private boolean paidBySender;
    @SerializedName("paymentType")
    private String paymentType;

    @SerializedName("prefixTouchless01")
    private String prefixTouchless01;
    @SerializedName("remark")
    private String remark;
    @SerializedName("secretKey")
    private String secretKey;
    @SerializedName("totalFee")
    private long totalFee;
    /**
     * The JSON key is "firstTransaction", not the field name, so JSON must use that key while code
     * reads it through getTransactionId.
     */
    @SerializedName("firstTransaction")
    private long transactionId;
    @SerializedName("updatedBy")
    private String updatedBy;
    @SerializedName("vat")
    private long vat;

    @SerializedName("createdDate")
    private long createdDate;
    @SerializedName("updatedDate")
    private long updatedDate;

    /**
     * The JSON keys "senderInfo" and "receiverInfo" are exposed as getPickupInfo and
     * getDropOffInfo.
     */
    @SerializedName("senderInfo")
    private OrderLocationInfo pickupInfo;
    @SerializedName("receiverInfo")
    private OrderLocationInfo dropOffInfo;

    @SerializedName("bookingId")
    private String bookingId;

    /**
     * A PrimaryHub, the same type getDummy in MainPresenter fills with a name or an error message.
     */
    @SerializedName("hub")
    private PrimaryHub hub;

    public long getActualHour() {
        return actualHour;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getBoxSize() {
        return boxSize;
    }

    public BoxToken getBoxToken() {
        return boxToken;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getDeliveredDate() {
        return deliveredDate;
    }

    public long getDiscount() {
        return discount;
    }

    public OrderLocationInfo getDropOffInfo() {
        return dropOffInfo;
    }

    public long getEstimatedHour() {
        return estimatedHour;
    }

    public long getFee() {
        return fee;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public PrimaryHub getHub() {
        return hub;
    }

    public long getId() {
        return id;
    }

    public long getiLogicEarning() {
        return iLogicEarning;
    }

    public List<String> getImages() {
        return images;
    }

    public String getInternalNote() {
        return internalNote;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public OrderLocationInfo getPickupInfo() {
        return pickupInfo;
    }

    public String getPrefixTouchless01() {
        return prefixTouchless01;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public long getVat() {
        return vat;
    }

    public boolean isPaidByReceiver() {
        return paidByReceiver;
    }

    public boolean isPaidBySender() {
        return paidBySender;
    }

    /**
     * These three setters let code replace the box token, touchless prefix and secret key after
     * the object is built; all other fields can only come from JSON.
     */
    public void setBoxToken(BoxToken boxToken) {
        this.boxToken = boxToken;
    }

    public void setPrefixTouchless01(String prefixTouchless01) {
        this.prefixTouchless01 = prefixTouchless01;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

}
