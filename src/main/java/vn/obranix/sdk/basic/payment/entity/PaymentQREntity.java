/*
 * Gson model of a QR payment reply: the string drawn as the QR code and its transaction id.
 */
package vn.obranix.sdk.basic.payment.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentQREntity {

    @SerializedName("qrData")
    private String qrData;

    @SerializedName("transId")
    private long transId;

    public String getQrData() {
        return qrData;
    }

    public long getTransId() {
        return transId;
    }
}
