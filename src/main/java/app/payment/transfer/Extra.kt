/*
 * Parcelable order state carrying a group type, optional order info, a response, the original
 * amount, a pre-order response and a payment method; @Parcelize generates the parcel code, and
 * only orderInfo may be null.
 */
package app.payment.transfer

import kotlinx.parcelize.Parcelize
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.ResponseObject

@Parcelize
data class Extra(
    override val groupType: Int,
    override val orderInfo: GetOrderInfoResponse?,
    override val response: ResponseObject,
    override val originalAmount: Double,
    override val preOrderResponse: CreatePreOrderResponse,
    override val method: PaymentMethod
) : OrderStateHolder()
