/*
 * Parcelable pairing a pre-order response and payment method with three optional amounts; unlike
 * the OrderStateHolder classes, it implements Parcelable directly and any amount may be null.
 */
package app.payment.transfer

import kotlinx.parcelize.Parcelize
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

@Parcelize
data class QRPay(
    val preOrderResponse: CreatePreOrderResponse,
    val method: PaymentMethod,
    val paidAmount: Double?,
    val orderAmount: Double?,
    val originalAmount: Double?
) : android.os.Parcelable
