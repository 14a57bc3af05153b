/*
 * Gson response model whose "data" object parses into a MallDefault carrying the mall id.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MallDefaultApiObj extends ApiObj {
    @Expose
    @SerializedName("data")
    public MallDefault mallDefault;
}
