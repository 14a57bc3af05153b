/*
 * Parcelable OrderStateHolder whose fields match Extra one for one, so the class itself carries
 * the state; @Parcelize writes and reads every field, and orderInfo is the only nullable one.
 */
package app.payment.transfer

import kotlinx.parcelize.Parcelize
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.ResponseObject

@Parcelize
data class SuccessExtra(
    override val groupType: Int,
    override val orderInfo: GetOrderInfoResponse?,
    override val response: ResponseObject,
    override val originalAmount: Double,
    override val preOrderResponse: CreatePreOrderResponse,
    override val method: PaymentMethod
) : OrderStateHolder()
