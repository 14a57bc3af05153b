/*
 * Non-terminal payment state that carries an optional description and is also an ActionMarker.
 */
package app.payment.state2

import mvi.ActionMarker

class BankCodeState(bankCode: String, val description: String?) : PaymentState(), ActionMarker {

    override val isTerminal: Boolean get() = false
}
