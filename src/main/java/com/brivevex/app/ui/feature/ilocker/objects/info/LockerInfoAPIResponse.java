/*
 * Gson envelope extending ApiObj whose "data" object becomes a LockerInfoData with an expiry and a
 * web view address.
 */
package com.brivevex.app.ui.feature.ilocker.objects.info;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LockerInfoAPIResponse extends ApiObj {
    @SerializedName("data")
    @Expose
    public LockerInfoData data;
}
