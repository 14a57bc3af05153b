/*
 * Holds customer account details for a Gson-serialized request, with snake_case keys set by
 * annotations. The four trailing String fields default to null and carry @Expose(serialize =
 * false). That keeps them out of the JSON only when the Gson instance is built to honor @Expose.
 */
package com.brivevex.app.ui.feature.s0200_create_account.request_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Address, identificationNumber and the four trailing fields are var, so callers can change them
 * after construction.
 */
data class CustomerRequest(

    val phone: String?,
    @SerializedName("full_name") val fullName: String?,
    val email: String?,
    val password: String?,
    val birthday: String?,
    val gender: Int?,
    @SerializedName("province_id") val provinceId: Int?,
    @SerializedName("district_id") val districtId: Int?,
    @SerializedName("ward_id") val wardId: Int?,
    var address: String?,
    @SerializedName("identification_number") var identificationNumber: String?,

    @Expose(serialize = false) var province: String? = null,
    @Expose(serialize = false) var district: String? = null,
    @Expose(serialize = false) var ward: String? = null,
    @Expose(serialize = false) var sGender: String? = null

)
