/*
 * Parcelable OrderStateHolder holding the same six values as Insufficient, distinguished from the
 * other holder classes only by its type; @Parcelize generates parceling and orderInfo is the
 * single field allowed to be null.
 */
package app.payment.transfer

import kotlinx.parcelize.Parcelize
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.ResponseObject

@Parcelize
data class SuccessInsufficient(
    override val groupType: Int,
    override val orderInfo: GetOrderInfoResponse?,
    override val response: ResponseObject,
    override val originalAmount: Double,
    override val preOrderResponse: CreatePreOrderResponse,
    override val method: PaymentMethod
) : OrderStateHolder()
