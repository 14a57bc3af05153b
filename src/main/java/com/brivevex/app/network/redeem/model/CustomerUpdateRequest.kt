/*
 * Carries a customer profile update for Gson to serialize, with snake_case JSON keys set through
 * SerializedName. The trailing province, district, ward and mall name fields are marked Expose
 * with serialize set to false, which only matters to a Gson built to honor Expose.
 */
package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only registerMembership and verifyPhone are non-null Ints, so every caller must supply them. The
 * other wire fields accept null. otp is a var, so it can be set after the request is built.
 */
data class CustomerUpdateRequest(
    val avatar: String?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("identification_number_type")
    val identificationNumberType: Int?,
    @SerializedName("identification_number")
    val identificationNumber: String?,
    val email: String?,
    val phone: String?,
    val gender: String?,
    val birthday: String?,
    var otp: String?,
    @SerializedName("country_id")
    val countryId: Int?,
    @SerializedName("province_id")
    val provinceID: String?,
    @SerializedName("ward_id")
    val wardID: String?,
    @SerializedName("occupation_title")
    val occupation: Int?,
    val address: String?,
    @SerializedName("register_membership")
    val registerMembership: Int,
    @SerializedName("verify_phone")
    val verifyPhone: Int,
    @SerializedName("register_mall_id")
    val registerMallId: Int?,
    @SerializedName("referrer_code")
    val referrerCode: String?,
    @SerializedName("introduction_store")
    val introductionStore: String?,
    @Expose(serialize = false)
    var province: String? = null,
    @Expose(serialize = false)
    var district: String? = null,
    @Expose(serialize = false)
    var ward: String? = null,
    @Expose(serialize = false)
    var mallName: String? = null,
    @Expose(serialize = false)
    var mallNameEn: String? = null,
)
