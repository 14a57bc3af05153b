/*
 * Carries sign-up details together with a one-time code as a Gson request body; annotated fields
 * get snake_case JSON keys, and the rest keep their own names.
 */
package com.brivevex.app.ui.feature.s0200_create_account.request_model

import com.google.gson.annotations.SerializedName

/**
 * Only otp is non-null; every profile field may be null.
 */
data class CustomerConfirmOtpRequest(
    @SerializedName("full_name") val fullName: String?,
    val email: String?,
    val password: String?,
    val phone: String?,
    val gender: Int?,
    val birthday: String?,
    @SerializedName("identification_number") val identificationNumber: String?,
    @SerializedName("province_id") val provinceId: Int?,
    @SerializedName("district_id") val districtId: Int?,
    @SerializedName("ward_id") val wardId: Int?,
    val address: String?,
    val otp : String
)
