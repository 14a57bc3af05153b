package com.example.flutter_wellaren_sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The payment settings the shop sends with its order, parsed from the WELLAREN_SECRET_KEY extra.
 */
data class UserOrder(
    @Expose @SerializedName("Language") val language: Int = 0,
    @Expose @SerializedName("UserId") val userId: String = "",
    @Expose @SerializedName("PaymentMethod") val paymentMethod: String = "0",
    @Expose @SerializedName("BankCode") val bankCode: String = "",
    @Expose @SerializedName("AuthToken") val authToken: String = "",
    @Expose @SerializedName("AppCode") val appCode: String = "",
    @Expose @SerializedName("PhoneNumber") val phoneNumber: String = "",
    @Expose @SerializedName("Email") val email: String = ""
)
