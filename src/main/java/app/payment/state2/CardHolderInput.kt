/*
 * Card-holder input result that is also an action marker, never terminal.
 */
package app.payment.state2

import mvi.ActionMarker

class CardHolderInput(val label: String?, val cardNumber: String) : ExpiryResult(), ActionMarker {
    override val isTerminal: Boolean get() {
        return false
    }
}
