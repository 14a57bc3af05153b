package com.example.flutter_wellaren_sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parsed with Gson from the WELLAREN_MERCHANT extra. Both fields are non-null Kotlin types.
 */
data class MerchantData(
    @Expose
    @SerializedName("MerchantId")
    val merchantId: String,
    @Expose
    @SerializedName("SecretKey")
    val secretKey: String,
)
