/*
 * Gson model of a user's registration for an event, with check-in eligibility, check-in count and
 * time, and a QR code that arrives as a Base64 string. getImageQrCode turns that string into raw
 * bytes that callers can render, while getQRCode returns it unchanged.
 */
package com.brivevex.app.network.lifeStyle.model;

import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationInformation {

    /**
     * A primitive boolean, so it reads false when "can_checkin" is missing.
     */
    @SerializedName("can_checkin")
    @Expose
    private boolean canCheckIn;
    @SerializedName("checked_in_at")
    @Expose
    private String checkedInAt;
    @SerializedName("qr_code")
    @Expose
    private String qrCode;

    /**
     * A primitive int, so it reads 0 when "checkin_cnt" is missing.
     */
    @SerializedName("checkin_cnt")
    @Expose
    private int checkInCount;

    @SerializedName("event_id")
    @Expose
    private Integer eventId;

    public int getCheckInCount() {
        return checkInCount;
    }

    public String getCheckedInAt() {
        return checkedInAt;
    }

    public Integer getEventId() {
        return eventId;
    }

    /**
     * Decodes on each call, with no caching, and returns null when no QR string was parsed.
     * Base64.decode throws IllegalArgumentException when the string is not valid Base64.
     */
    public byte[] getImageQrCode() {
        if (qrCode != null){
            return Base64.decode(qrCode, Base64.DEFAULT);
        }
        return null;
    }

    public String getQRCode() {
        return qrCode;
    }

    public boolean isCanCheckIn() {
        return canCheckIn;
    }

    public void setCanCheckIn(boolean canCheckIn) {
        this.canCheckIn = canCheckIn;
    }

    public void setCheckInCount(int checkInCount) {
        this.checkInCount = checkInCount;
    }

    public void setCheckedInAt(String checkedInAt) {
        this.checkedInAt = checkedInAt;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setQRCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
