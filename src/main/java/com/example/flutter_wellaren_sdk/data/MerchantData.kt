package com.example.flutter_wellaren_sdk.data

import serialization.Exposed
import serialization.JsonField

/**
 * Parsed with Gson from the WELLAREN_MERCHANT extra. Both fields are non-null Kotlin types.
 */
data class MerchantData(
    @Exposed
    @JsonField("MerchantId")
    val merchantId: String,
    @Exposed
    @JsonField("SecretKey")
    val secretKey: String,
)
