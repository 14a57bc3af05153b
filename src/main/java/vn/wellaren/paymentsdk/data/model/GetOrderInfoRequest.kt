/*
 * Builds the request body for an order-info lookup. Callers go through create, and Gson writes
 * each @Expose field under its serialized key. With Gson's default settings, fields left null are
 * left out of the JSON.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The constructor is private, so create is the only way to build one from outside the class.
 */
class GetOrderInfoRequest private constructor(

    @Expose
    @SerializedName("OrderID") private var orderId: String? = null,

    @Expose
    @SerializedName("CallBackUrl") private val callBackUrl: String? = null,

    @Expose
    @SerializedName("PaymentMethod") private val paymentMethod: Int? = null,

    @Expose
    @SerializedName("TransactionType") private val transactionType: Int? = null,

    @Expose
    @SerializedName("BankCode") private val bankCode: String? = null,

    @Expose
    @SerializedName("ShopID") private val shopId: Long? = null,

    @Expose
    @SerializedName("AppCode") private val appCode: String? = null,

    @Expose
    @SerializedName("ProviderCode") private val providerCode: String? = null,

    @Expose
    @SerializedName("PayTransferRefNo") private val payTransferRefNo: String? = null,

    @Expose
    @SerializedName("OrderCash") private val orderCash: Double? = null

) : BasePaymentRequest() {

    companion object {

        /**
         * create takes appCode before shopId, but the constructor takes shopId first. The
         * arguments below are passed by position in the constructor's order, so a new field must
         * be added in matching order in both lists.
         */
        fun create(
            orderId: String? = null,
            callBackUrl: String? = null,
            paymentMethod: Int? = null,
            transactionType: Int? = null,
            bankCode: String? = null,
            appCode: String? = null,
            shopId: Long? = null,
            providerCode: String? = null,
            payTransferRefNo: String? = null,
            orderCash: Double? = null
        ) = GetOrderInfoRequest(
            orderId,
            callBackUrl,
            paymentMethod,
            transactionType,
            bankCode,
            shopId,
            appCode,
            providerCode,
            payTransferRefNo,
            orderCash
        )
    }
}
