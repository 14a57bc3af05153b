/*
 * Gson-mapped holder for an authorization URL, a payment type code, a response code and a voucher
 * number; every field is private, nullable and defaults to null.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnePay(
    @Expose @SerializedName("AuthUrL") private val authUrl: String? = null,
    @Expose @SerializedName("PaymentType") private val onePayPaymentType: Int? = null,
    @Expose @SerializedName("ResponseCode") private val responseCode: Int? = null,
    @Expose @SerializedName("VoucherNo") private val voucherNo: String? = null
)
