/*
 * Request body for creating a pre-order, serialized by Gson with each property under its
 * SerializedName key. Bank code and payment method are private, so they are set only through the
 * constructor and are read only by reflection during serialization.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null. Gson leaves null fields out of its output by default, so a
 * request that leaves a property unset sends no key for it.
 */
data class CreatePreOrderRequest(
    @SerializedName("BankCode")
    @Expose
    private val bankCode: String? = null,

    @SerializedName("CheckSum")
    @Expose
    val checksum: String? = null,

    @SerializedName("OrderInfo")
    @Expose
    val orderInfo: String? = null,

    @SerializedName("PaymentMethod")
    @Expose
    private val paymentMethod: Int? = null,

    @SerializedName("TokenizationInfo")
    @Expose
    val tokenInfo: TokenizationInfo? = null,

    @SerializedName("TokenizationInfoEx")
    @Expose
    val tokenizationInfoEx: Map<String, String>? = null,

    @SerializedName("PaymentSystemsInfo")
    @Expose
    val paymentSystemsInfo: PaymentSystemsInfo? = null,

    @SerializedName("ActionType")
    @Expose
    val recurringActionType: Int? = null

) : BasePaymentRequest()
