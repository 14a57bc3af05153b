package com.brivevex.app.network.kyc.models

import com.google.gson.annotations.SerializedName

/**
 * The body of a refused eKYC check (HTTP 422): why it failed and what the server read from the
 * ID card, so the form can be filled in from the card.
 */
data class KycErrorResponse(
    val status: Int? = null,
    val code: Int? = null,
    val message: String? = null,
    val data: KycErrorResponseData? = null
)

/** What was read from the ID card. */
data class KycErrorResponseData(
    val name: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: String? = null,
    val gender: Int? = null,
    @SerializedName("id_number") val idNumber: String? = null,
    val address: String? = null,
    /** Server path of the uploaded front image. */
    val image: String? = null
)
