/*
 * Holds a customer profile read from JSON by Gson, covering contact and address data, loyalty and
 * membership details, identity verification level, refresh and expiry timing, and membership
 * flags. Gson uses each SerializedName key to fill the matching property, and isKyc turns the
 * level value into a yes or no answer.
 */
package com.brivevex.app.network.redeem.model

import com.brivevex.app.network.lifeStyle.model.response.CustomerWaon

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName are matched to JSON keys of the same name, such as id or
 * avatar. Most flags are Ints rather than Booleans, and the last three are var, so callers can
 * change them after parsing.
 */
data class CustomerInformation(
    val id: Int,
    @SerializedName("full_name") val fullName: String?,  //ten khach hang
    val avatar: String?,
    val phone: String?,
    val email: String?,
    val gender: String?,
    @SerializedName("province_id") val provinceID: Int?,
    @SerializedName("district_id") val districtID: Int?,
    @SerializedName("ward_id") val wardID: Int?,
    val address: String?,
    @SerializedName("mall_id") val mallID: Int?,
    val birthday: String?,
    @SerializedName("loyalty_card_number") val loyaltyCardNumber: String?,
    @SerializedName("identification_number") val identificationNumber: String?,
    @SerializedName("identification_number_type") val identificationNumberType: Int?,
    val membership: MembershipCoin?,
    @SerializedName("phone_verified_at") val phoneVerifiedAt: String?,
    val status: Int?,
    @SerializedName("introduction_store") val introductionStore: String?,
    @SerializedName("level") val kycLevel: Int = 0,  //level 2: kyc
    @SerializedName("occupation_title") val occupationTitle: Int = 0,
    val country: Country? = null,

    val seconds: Int?,
    @SerializedName("num_refresh") val numRefresh: Int?,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("days_to_reregister") val daysToReregister: Int?,
    @SerializedName("hide_loyalty_registration_popup") val hideLoyaltyRegistrationPopup: Int = 0,
    @SerializedName("waon_membership_status") val waonMembershipStatus: Int? = null,
    @SerializedName("waon_membership_unmatch_type") val waonMembershipUnMatchType: String? = null,
    @SerializedName("register_mall_id") val registerMallId: Int,
    @SerializedName("referrer_code") val referrerCode: String?,
    @SerializedName("form_type") val formType: Int? = null,
    @SerializedName("customer_id") val customerId: Int? = null,
    @SerializedName("customer_waon") val customerWaon: CustomerWaon? = null,
    @SerializedName("view_popup_join_waon") var viewPopupJoinWaon: Int = 0,
    @SerializedName("has_form_processing") var hasFormProcessing: Int = 0,
    @SerializedName("is_waon_member") var isWaonMember: Int = 0

) {
    // Only an exact level of 2 counts, so the default 0, a 1 or a 3 all return false.
    fun isKyc() = kycLevel == 2
}
