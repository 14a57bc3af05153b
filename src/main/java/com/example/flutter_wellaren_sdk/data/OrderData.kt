package com.example.flutter_wellaren_sdk.data

import serialization.Exposed
import serialization.JsonField

/**
 * cashAmount has no JsonField. WellarenActivity overwrites it from the intent extra.
 */
data class OrderData(
    @Exposed
    @JsonField("CheckSum")
    val checksum: String = "",

    @Exposed
    @JsonField("OrderInfo")
    val orderInfo: String = "",
    val cashAmount: Double = 0.0,
)
