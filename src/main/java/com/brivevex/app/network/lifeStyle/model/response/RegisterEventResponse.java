package com.brivevex.app.network.lifeStyle.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to an event registration: the check-in QR code as a Base64 image.
 */
public class RegisterEventResponse {
    @SerializedName("qr_code")
    @Expose
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
