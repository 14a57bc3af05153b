package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.ReserveVoucherMustFinishException

/**
 * Reserving the voucher ended the payment; the screen must finish.
 */
internal data class ReserveVoucherMustFinishAction(
    val error: ReserveVoucherMustFinishException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
