/*
 * Builds the request for a page of WAON vouchers for one device and tab. It carries offset, skip
 * and other_request, which Gson writes under those keys.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object.waon;

import com.google.gson.annotations.SerializedName;

public class WAONVoucherRequest {
    /**
     * Starting values are offset 1, skip 0 and otherRequest false; the five-argument constructor
     * takes all three from the caller instead.
     */
    public WAONVoucherRequest(String deviceId, String tab) {
        this.deviceId = deviceId;
        this.tab = tab;
        this.offset = 1;
        this.skip = 0;
        this.otherRequest = false;
    }

    public WAONVoucherRequest(String deviceId, String tab, int offset, int skip, boolean otherRequest) {
        this.deviceId = deviceId;
        this.tab = tab;
        this.offset = offset;
        this.skip = skip;
        this.otherRequest = otherRequest;
    }

    @SerializedName("device_id")
    private String deviceId;
    private String tab;
    @SerializedName("offset")
    private int offset;
    @SerializedName("skip")
    private int skip;
    @SerializedName("other_request")
    private boolean otherRequest;

    public String getDeviceId() {
        return deviceId;
    }

    public int getOffset() {
        return offset;
    }

    public int getSkip() {
        return skip;
    }

    public String getTab() {
        return tab;
    }

    public boolean isOtherRequest() {
        return otherRequest;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOtherRequest(boolean otherRequest) {
        this.otherRequest = otherRequest;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
