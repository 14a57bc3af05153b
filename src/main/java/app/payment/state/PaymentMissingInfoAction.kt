package app.payment.state

import mvi.ActionMarker

/**
 * The order lacks the buyer's details the payment needs; the screen returns them as missing under
 * the result's groupType.
 */
internal data class PaymentMissingInfoAction(val groupType: Int) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
