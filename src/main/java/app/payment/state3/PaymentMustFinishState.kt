package app.payment.state3

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.MustFinishException

class PaymentMustFinishState(val mustFinishException: MustFinishException) : AuthenticationTypeMapping(),
    ActionMarker {
    /**
     * Not terminal, even though it carries a MustFinishException.
     */
    override val isTerminal: Boolean
        get() = false
}
