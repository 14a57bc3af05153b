/*
 * Gson model of a member's point balance, with the points due to expire and their expiry time.
 */
package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.SerializedName

data class MembershipCoin(
        @SerializedName("point_balance")
        val pointBalance: Int = 0,
        @SerializedName("expires_points")
        val expiresPoints: Int? = null,
        @SerializedName("expires_at")
        var expiresAt: String?
)
