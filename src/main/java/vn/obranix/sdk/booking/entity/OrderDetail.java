/*
 * Holds one booking order as Gson parses it from JSON, with each field bound to a same-named key
 * by @SerializedName, and exposes it through plain getters and setters. Fields are package-private
 * so OrderDetail$$Parcelable, in the same package, can read and assign them directly when moving
 * the order through a Parcel. Amounts and timestamps are longs. The two location fields hold
 * nested OrderLocationInfo objects and stay null when the JSON omits them.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-arg constructor, which the parcel reader calls to create a blank
 * instance before filling its fields.
 */
public class OrderDetail {

    @SerializedName("orderType")
    String orderType;

    /**
     * Nested object; the parcel wrapper writes it through OrderLocationInfo$$Parcelable, so its
     * own field layout is handled there.
     */
    @SerializedName("dropOffInfo")
    OrderLocationInfo dropOffInfo;
    /**
     * id, created and updated are primitive longs, so a missing JSON key leaves them at 0 rather
     * than null. Callers cannot tell an absent value from a real zero.
     */
    @SerializedName("id")
    long id;
    @SerializedName("discount")
    long discount;
    @SerializedName("created")
    long created;
    @SerializedName("paymentType")
    String paymentType;
    @SerializedName("partnerWaybill")
    String partnerWaybill;
    @SerializedName("orderCode")
    String orderCode;
    @SerializedName("dropOffHubCode")
    String dropOffHubCode;
    @SerializedName("pickupInfo")
    OrderLocationInfo pickupInfo;
    @SerializedName("goodsCategory")
    String goodsCategory;
    /**
     * Like discount, codAmount and cashAdvancedAmount, totalFee is a primitive long, so a missing
     * key also reads as 0.
     */
    @SerializedName("totalFee")
    long totalFee;
    @SerializedName("codAmount")
    long codAmount;
    @SerializedName("orderStatus")
    String orderStatus;
    @SerializedName("pickupHubCode")
    String pickupHubCode;
    @SerializedName("cashAdvancedAmount")
    long cashAdvancedAmount;
    @SerializedName("route")
    String route;
    @SerializedName("updated")
    long updated;

    /**
     * Getters return the field references directly. The nested location objects are shared with
     * the caller, so changes made through them affect this order.
     */
    public long getCashAdvancedAmount() {
        return cashAdvancedAmount;
    }

    public long getCodAmount() {
        return codAmount;
    }

    public long getCreated() {
        return created;
    }

    public long getDiscount() {
        return discount;
    }

    public String getDropOffHubCode() {
        return dropOffHubCode;
    }

    public OrderLocationInfo getDropOffInfo() {
        return dropOffInfo;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public long getId() {
        return id;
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

    public String getPartnerWaybill() {
        return partnerWaybill;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPickupHubCode() {
        return pickupHubCode;
    }

    public OrderLocationInfo getPickupInfo() {
        return pickupInfo;
    }

    public String getRoute() {
        return route;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public long getUpdated() {
        return updated;
    }

    /**
     * Setters assign without checks and accept any value, including null for the String and
     * location fields.
     */
    public void setCashAdvancedAmount(long cashAdvancedAmount) {
        this.cashAdvancedAmount = cashAdvancedAmount;
    }

    public void setCodAmount(long codAmount) {
        this.codAmount = codAmount;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public void setDropOffHubCode(String dropOffHubCode) {
        this.dropOffHubCode = dropOffHubCode;
    }

    public void setDropOffInfo(OrderLocationInfo dropOffInfo) {
        this.dropOffInfo = dropOffInfo;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPartnerWaybill(String partnerWaybill) {
        this.partnerWaybill = partnerWaybill;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPickupHubCode(String pickupHubCode) {
        this.pickupHubCode = pickupHubCode;
    }

    public void setPickupInfo(OrderLocationInfo pickupInfo) {
        this.pickupInfo = pickupInfo;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setTotalFee(long totalFee) {
        this.totalFee = totalFee;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }
}
