/*
 * Holds the booking details of a delivery request: consignee, partner and sender contact data,
 * hub, parcel category and size, promised and preferred dates, hours and waybill number. Each
 * field has a Gson name equal to its own name, so JSON keys match the field names. Fee and payment
 * values such as totalFee and paymentType are inherited from PaymentRequest. The fields are
 * package-private, which lets BookingRequest$$Parcelable in the same package read and write them
 * directly.
 */
package vn.obranix.sdk.booking.service.request;

import com.google.gson.annotations.SerializedName;

public class BookingRequest extends PaymentRequest {
    @SerializedName("consigneeEmail")
    String consigneeEmail;

    @SerializedName("consigneeName")
    String consigneeName;

    @SerializedName("consigneePhone")
    String consigneePhone;

    /**
     * extraParams is a plain String, and nothing here parses or checks what it contains.
     */
    @SerializedName("extraParams")
    String extraParams;

    /**
     * hours is a primitive int, so it is 0 when never set and can't be null, unlike the String
     * fields.
     */
    @SerializedName("hours")
    int hours;

    @SerializedName("hubCode")
    String hubCode;

    /**
     * Dates are kept as Strings, and no format is parsed or enforced here.
     */
    @SerializedName("maxPromisedDate")
    String maxPromisedDate;

    @SerializedName("minPromisedDate")
    String minPromisedDate;

    @SerializedName("parcelCategory")
    String parcelCategory;

    @SerializedName("parcelSize")
    String parcelSize;

    @SerializedName("partnerName")
    String partnerName;

    @SerializedName("partnerPhone")
    String partnerPhone;

    @SerializedName("preferredDropoffDate")
    String preferredDropoffDate;

    @SerializedName("senderAddress")
    String senderAddress;

    @SerializedName("waybillNo")
    String waybillNo;

    public String getConsigneeEmail() {
        return consigneeEmail;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public int getHours() {
        return hours;
    }

    public String getHubCode() {
        return hubCode;
    }

    public String getMaxPromisedDate() {
        return maxPromisedDate;
    }

    public String getMinPromisedDate() {
        return minPromisedDate;
    }

    public String getParcelCategory() {
        return parcelCategory;
    }

    public String getParcelSize() {
        return parcelSize;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerPhone() {
        return partnerPhone;
    }

    public String getPreferredDropoffDate() {
        return preferredDropoffDate;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setConsigneeEmail(String consigneeEmail) {
        this.consigneeEmail = consigneeEmail;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setHubCode(String hubCode) {
        this.hubCode = hubCode;
    }

    public void setMaxPromisedDate(String maxPromisedDate) {
        this.maxPromisedDate = maxPromisedDate;
    }

    public void setMinPromisedDate(String minPromisedDate) {
        this.minPromisedDate = minPromisedDate;
    }

    public void setParcelCategory(String parcelCategory) {
        this.parcelCategory = parcelCategory;
    }

    public void setParcelSize(String parcelSize) {
        this.parcelSize = parcelSize;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPartnerPhone(String partnerPhone) {
        this.partnerPhone = partnerPhone;
    }

    public void setPreferredDropoffDate(String preferredDropoffDate) {
        this.preferredDropoffDate = preferredDropoffDate;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Builds a multi-line summary of eight values only, two of which (paymentType, totalFee) come
     * through inherited getters. Contact data, addresses and extra parameters are left out. A null
     * String field prints as the word null, so an unset waybill gives "waybillNo: null".
     */
    @Override
    public String toString() {
        String result = "";
        result += "waybillNo: " + this.getWaybillNo() + "\n";
        result += "hubCode: " + this.getHubCode() + "\n";
        result += "parcelCategory: " + this.getParcelCategory() + "\n";
        result += "parcelSize: " + this.getParcelSize() + "\n";
        result += "hours: " + this.getHours() + "\n";
        result += "preferredDropoffDate: " + this.getPreferredDropoffDate() + "\n";
        result += "paymentType: " + this.getPaymentType() + "\n";
        result += "totalFee: " + this.getTotalFee() + "\n";

        // Added after the entries so the whole summary starts on a new line, with each entry
        // already ending in a newline.
        result = "\n" + result;

        return result;
    }
}
