/*
 * Gson envelope for the key request that adds a success flag and an ILogicKeyData payload to the
 * ApiObj base. Either is null when missing.
 */
package com.brivevex.app.ui.feature.ilocker.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ILogicKeyResponse extends ApiObj {
    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("data")
    @Expose
    public ILogicKeyData data;
}
