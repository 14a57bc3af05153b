/*
 * Holds the "mall_id" value, and as an Integer it stays null when the key is absent.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MallDefault {
    @Expose
    @SerializedName("mall_id")
    public Integer mallId;
}
