package com.example.flutter_wellaren_sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * cashAmount has no JsonField. WellarenActivity overwrites it from the intent extra.
 */
data class OrderData(
    @Expose
    @SerializedName("CheckSum")
    val checksum: String = "",

    @Expose
    @SerializedName("OrderInfo")
    val orderInfo: String = "",
    val cashAmount: Double = 0.0,
)
