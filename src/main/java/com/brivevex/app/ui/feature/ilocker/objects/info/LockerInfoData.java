/*
 * Gson model mapping snake_case "expires_in" to an int, zero when absent, and "webview_url" to a
 * string.
 */
package com.brivevex.app.ui.feature.ilocker.objects.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LockerInfoData {
    @Expose
    @SerializedName("expires_in")
    public int expiresIn;

    @Expose
    @SerializedName("webview_url")
    public String webViewUrl;
}
