package com.brivevex.app.ui.feature.s0200_create_account.model

import ef.c_2

/**
 * Only registerMembership, locale and otp must be given. identificationNumber and occupation stay
 * mutable, and equals/hashCode include them, so reassigning either changes equality and hash.
 */
data class CustomerConfirmOtpRequest(
    @c_2("full_name") val fullName: String?,
    val birthday: String?,
    val gender: Int?,
    @c_2("register_membership") val registerMembership: Int,
    @c_2("country_id") val countryId: Int?,
    @c_2("identification_number_type") val identityDocType: Int?,
    @c_2("identification_number") var identificationNumber: String?,
    val phone: String?,
    val email: String?,
    val password: String?,
    @c_2("occupation_title") var occupation: Int?,
    @c_2("province_id") val provinceId: Int?,
    @c_2("ward_id") val wardId: Int?,
    @c_2("register_mall_id") val registerMallId: Int?,
    val address: String?,
    val mallName: String?,
    val mallNameEn: String?,
    @c_2("referrer_code") val referrerCode: String?,
    @c_2("introduction_store") val introductionStore: String?,
    val locale: String,
    val otp: String
)
