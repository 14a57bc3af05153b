/*
 * Gson envelope for the version endpoint; the JSON data object fills updateData beside the
 * inherited ApiObj fields.
 */
package com.brivevex.app.ui.feature.s0000_splash.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateAPIResponse extends ApiObj {

    @SerializedName("data")
    @Expose
    public UpdateData updateData;

}
