/*
 * Carries the account-registration form plus the one-time code as a Gson request body, where
 * annotated properties map to snake_case keys and unannotated ones such as mallName and otp keep
 * their Kotlin names as keys.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model

import com.google.gson.annotations.SerializedName

/**
 * Only registerMembership, locale and otp are non-null; a default Gson instance leaves null
 * properties out of the JSON, and identificationNumber and occupation are var, so they can be
 * changed after construction.
 */
data class CustomerConfirmOtpRequest(
    @SerializedName("full_name") val fullName: String?,
    val birthday: String?,
    val gender: Int?,
    @SerializedName("register_membership") val registerMembership: Int,
    @SerializedName("country_id") val countryId: Int?,
    @SerializedName("identification_number_type") val identityDocType: Int?,
    @SerializedName("identification_number") var identificationNumber: String?,
    val phone: String?,
    val email: String?,
    val password: String?,
    @SerializedName("occupation_title") var occupation: Int?,
    @SerializedName("province_id") val provinceId: Int?,
    @SerializedName("ward_id") val wardId: Int?,
    @SerializedName("register_mall_id") val registerMallId: Int?,
    val address: String?,
    val mallName: String?,
    val mallNameEn: String?,
    @SerializedName("referrer_code") val referrerCode: String?,
    @SerializedName("introduction_store") val introductionStore: String?,
    val locale: String,
    val otp: String
)
