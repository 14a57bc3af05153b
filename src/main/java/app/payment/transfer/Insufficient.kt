/*
 * Parcelable OrderStateHolder with the same six fields as Extra, so a receiver can tell this state
 * apart only by its class; @Parcelize generates the parcel code and orderInfo alone is nullable.
 */
package app.payment.transfer

import kotlinx.parcelize.Parcelize
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.ResponseObject

@Parcelize
data class Insufficient(
    override val groupType: Int,
    override val orderInfo: GetOrderInfoResponse?,
    override val response: ResponseObject,
    override val originalAmount: Double,
    override val preOrderResponse: CreatePreOrderResponse,
    override val method: PaymentMethod
) : OrderStateHolder()
