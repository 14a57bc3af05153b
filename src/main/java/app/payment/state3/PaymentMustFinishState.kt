/*
 * Carries a MustFinishException as a QR screen action that, unlike the error state, is not
 * terminal.
 */
package app.payment.state3

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.MustFinishException

class PaymentMustFinishState(val mustFinishException: MustFinishException) : QrScreenResult(),
    ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
