/*
 * Gson model for the "mall_id" value; boxed, so it is null when the key is absent.
 */
package com.brivevex.app.ui.feature.screen_select_location.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MallDefault {
    @Expose
    @SerializedName("mall_id")
    public Integer mallId;
}
