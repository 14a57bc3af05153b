/*
 * Request body for a payment fee lookup, serialized by Gson under the capitalized keys shown, and
 * a subclass of BasePaymentRequest.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only installmentPeriod, paymentMethod and orderResponse are readable from other classes; the
 * rest are set through the constructor alone. orderResponse is the one required argument and is
 * nested under OrderInfo, while cashAmount defaults to 0.0 rather than null.
 */
data class PaymentFeeRequest(
    @Expose @SerializedName("BankCode") private val bankCode: String? = null,
    @Expose @SerializedName("CardType") private val cardType: Int? = null,
    @Expose @SerializedName("CashAmount") private val cashAmount: Double = 0.0,
    @Expose @SerializedName("ItemCode") private val itemCode: String? = null,
    @Expose @SerializedName("CardNumber") private val cardNumber: String? = null,
    @Expose @SerializedName("InstallmentPeriod") val installmentPeriod: Int? = null,
    @Expose @SerializedName("CardCode") private val cardCode: String? = null,
    @Expose @SerializedName("PaymentMethod") val paymentMethod: Int? = null,
    @Expose @SerializedName("TransactionType") private val transactionType: Int? = null,
    @Expose @SerializedName("ShopId") private val shopId: Long? = null,
    @Expose @SerializedName("TokenType") private val tokenType: Int? = null,
    @Expose @SerializedName("OrderInfo") val orderResponse: CreatePreOrderResponse,
) : BasePaymentRequest()
