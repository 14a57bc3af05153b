/*
 * Mall list response: the shared ApiObj envelope, with its "data" object mapped to ListMalls,
 * whose list holds MallData entries.
 */
package com.brivevex.app.ui.feature.screen_select_location.model;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MallApiObj extends ApiObj {
    @Expose
    @SerializedName("data")
    public ListMalls listMalls;
}
