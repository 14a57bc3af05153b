package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields missing from the JSON keep these defaults: zero refreshes and no expiry.
 */
data class VerifyPhoneResponse(
    @Expose
    @SerializedName("num_refresh")
    val numberRefresh: Int = 0,

    @Expose
    @SerializedName("expires_at")
    val expiresAt: String? = null,

    // A refused send (937) carries the seconds until the phone may get codes again.
    @Expose
    @SerializedName("seconds")
    val seconds: Int? = null
)
