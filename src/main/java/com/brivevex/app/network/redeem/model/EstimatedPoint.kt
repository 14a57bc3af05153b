/*
 * Gson model pairing an integer estimated point value with a nested RegisterMall object.
 */
package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.SerializedName

data class EstimatedPoint (
    @SerializedName("estimated_point")
    val estimatedPoint : Int,
    @SerializedName("register_mall")
    val registerMall : RegisterMall
)
