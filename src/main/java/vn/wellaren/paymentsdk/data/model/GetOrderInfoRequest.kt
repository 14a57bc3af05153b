package vn.wellaren.paymentsdk.data.model

import ef.a_2
import ef.c_2

/**
 * The constructor is private, so instances come only from create().
 */
class GetOrderInfoRequest private constructor(

    @a_2
    @c_2("OrderID") private var orderId: String? = null,

    @a_2
    @c_2("CallBackUrl") private val callBackUrl: String? = null,

    @a_2
    @c_2("PaymentMethod") private val paymentMethod: Int? = null,

    @a_2
    @c_2("TransactionType") private val transactionType: Int? = null,

    @a_2
    @c_2("BankCode") private val bankCode: String? = null,

    @a_2
    @c_2("ShopID") private val shopId: Long? = null,

    @a_2
    @c_2("AppCode") private val appCode: String? = null,

    @a_2
    @c_2("ProviderCode") private val providerCode: String? = null,

    @a_2
    @c_2("PayTransferRefNo") private val payTransferRefNo: String? = null,

    @a_2
    @c_2("OrderCash") private val orderCash: Double? = null

) : BasePaymentRequest() {

    companion object {

        /**
         * create lists appCode before shopId but passes them in constructor order. Callers using
         * positional arguments must follow create's order, not the property order.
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
