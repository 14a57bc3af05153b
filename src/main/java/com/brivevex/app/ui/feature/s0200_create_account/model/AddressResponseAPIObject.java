package com.brivevex.app.ui.feature.s0200_create_account.model;

import com.brivevex.app.network.model.ApiObj;

import ef.Expose;
import ef.SerializedName;

/**
 * Response whose "data" object holds the province list under "list", i.e. data.list[].
 */
public class AddressResponseAPIObject extends ApiObj{

    @SerializedName("data")
    @Expose
    public ListProvin provins;
}
