/*
 * Gson envelope extending ApiObj whose "data" object is read into updateData, a LockerStatusData
 * holding the booking status.
 */
package com.brivevex.app.ui.feature.ilocker.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LockerAPIResponse extends ApiObj
{
    @SerializedName("data")
    @Expose
    public LockerStatusData updateData;
}
