/*
 * Member profile with point balance and expiring points, parsed by Gson from snake_case keys.
 */
package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MembershipModel(
    @Expose
    @SerializedName("customer_id")
    var customerId: Int,

    @Expose
    @SerializedName("full_name")
    var fullName: String,

    @Expose
    @SerializedName("avatar")
    var avatar: String,

    @Expose
    @SerializedName("point_balance")
    var pointBalance: Int,

    @Expose
    @SerializedName("expires_points")
    var expiresPoint: Int,

    @Expose
    @SerializedName("expires_at")
    var expiresAt: String,
)
