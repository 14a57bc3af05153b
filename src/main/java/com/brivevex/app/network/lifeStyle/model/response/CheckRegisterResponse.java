/*
 * Gson result holding an int mall_join_waon value, a loyalty_at string and a nested CustomerWaon,
 * all as public fields.
 */
package com.brivevex.app.network.lifeStyle.model.response;

import com.google.gson.annotations.SerializedName;

public class CheckRegisterResponse {
    /**
     * Primitive, so a missing key reads as 0.
     */
    @SerializedName("mall_join_waon")
    public int mallJoinWaon;
    @SerializedName("loyalty_at")
    public String loyaltyAt;
    @SerializedName("customer_waon")
    public CustomerWaon customerWaon;
}
