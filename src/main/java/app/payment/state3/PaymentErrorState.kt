/*
 * Reports a payment failure as a terminal QR screen action, holding the throwable and the payment
 * system, which may be null.
 */
package app.payment.state3

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.PaymentSystemsInfo

class PaymentErrorState(
    val systemsInfo: PaymentSystemsInfo?,
    val throwable: Throwable
) : QrScreenResult(), ActionMarker {
    override val isTerminal: Boolean
        get() = true
}
