/*
 * Gson request body for querying supported banks.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class SupportedBankRequest(
    @Expose
    @SerializedName("PaymentMethod")
    val paymentMethod: Int? = null,
    @Expose
    @SerializedName("ItemCode")
    val itemCode: String? = null,
    @Expose
    @SerializedName("TransactionType")
    val transactionType: Int? = null
) : BasePaymentRequest()
