package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tenant (shop) that issues a challenge voucher.
 */
public class Tenant {
    @SerializedName("name")
    @Expose
    public String name;
}
