/*
 * Response type for the address call: adds to the ApiObj base a "data" object that Gson parses
 * into a ListProvin.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressResponseAPIObject extends ApiObj{

    @SerializedName("data")
    @Expose
    public ListProvin provins;
}
