package app.payment.state

import mvi.ActionMarker

/**
 * The buyer opens the bank's terms (or the registration terms) of the chosen card.
 */
internal object PaymentBankTermAction : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
