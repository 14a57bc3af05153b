/*
 * Holds the fields of a customer account-creation request, with Gson's @SerializedName setting the
 * snake_case JSON keys. The secondary constructor fills only the profile fields and leaves the
 * rest at their defaults. Fields declared with var, such as the document images and address, can
 * be set after construction.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody

data class CustomerRequest(
  @SerializedName("full_name")
  val fullName: String? = null,
  val birthday: String? = null,
  val gender: Int? = null,
  @SerializedName("register_membership")
  val registerMembership: Int? = null,
  @SerializedName("country_id")
  val countryId: Int? = null,
  @SerializedName("identification_number_type")
  val identityDocType: Int? = null,
  @SerializedName("identification_number")
  var identificationNumber: String? = null,
  val phone: String? = null,
  val email: String? = null,
  val password: String? = null,
  @SerializedName("occupation_title")
  var occupation: Int? = null,
  @Expose(serialize = false)
  var province: String? = null,
  @Expose(serialize = false)
  var ward: String? = null,
  @SerializedName("province_id")
  val provinceId: Int?,
  @SerializedName("ward_id")
  val wardId: Int?,
  var address: String? = null,
  @SerializedName("register_mall_id")
  val registerMallId: Int? = null,
  val mallName: String? = null,
  val mallNameEn: String? = null,
  @SerializedName("referrer_code")
  val referrerCode: String? = null,
  @SerializedName("introduction_store")
  val introductionStore: String? = null,
  @SerializedName("form_type")
  val formType: Int? = null,
  @Expose(serialize = false)
  var sGender: String? = null,
  val locale: String? = null,
  @SerializedName("document_front")
  var documentFront: String? = null,
  @SerializedName("document_back")
  var documentBack: String? = null,
  @SerializedName("document_front_file")
  var documentFrontFile: MultipartBody.Part? = null,
  @SerializedName("document_back_file")
  var documentBackFile: MultipartBody.Part? = null,
  @SerializedName("is_ekyc")
  var isKYC: Boolean? = false

  ) {

  // The call leaves these at their defaults: password is null; province, ward, mallName,
  // mallNameEn, sGender and the four document fields are null; isKYC is false. Its 19 parameters
  // are not the primary constructor's full list, so a call with all 19 arguments resolves here.
  constructor(
    fullName: String?,
    birthday: String?,
    gender: Int?,
    registerMembership: Int?,
    countryId: Int?,
    identityDocType: Int?,
    identificationNumber: String?,
    phone: String?,
    email: String?,

    occupation: Int?,

    provinceId: Int?,
    wardId: Int?,
    address: String?,
    registerMallId: Int?,
    referrerCode: String?,
    introductionStore: String?,
    formType: Int?,
    locale: String?
  ): this(
    fullName = fullName,
    birthday = birthday,
    gender = gender,
    registerMembership = registerMembership,
    countryId = countryId,
    identityDocType = identityDocType,
    identificationNumber = identificationNumber,
    phone = phone,
    email = email,
    password = null,
    occupation = occupation,

    provinceId = provinceId,
    wardId = wardId,
    address = address,
    registerMallId = registerMallId,

    referrerCode = referrerCode,
    introductionStore = introductionStore,
    formType = formType,

    locale = locale
  )
}
