package app.payment.state

import mvi.ActionMarker

/**
 * The buyer opens the bank's terms (or the registration terms) of the chosen card; isRetry when
 * they are asked to agree again.
 */
internal data class PaymentBankTermAction(val isRetry: Boolean) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
