/*
 * Mall detail response: the ApiObj envelope, with its "data" object mapped to MallDetailObj.
 */
package com.brivevex.app.ui.feature.screen_select_location.model;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MallDetailApiObj extends ApiObj {
    @Expose
    @SerializedName("data")
    public MallDetailObj mallDetailObj;
}
