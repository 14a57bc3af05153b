package app.payment.state

import mvi.ActionMarker

/**
 * The order lacks the buyer's details the payment needs; the screen returns them as missing.
 */
internal object PaymentMissingInfoAction : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
