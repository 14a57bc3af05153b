package app.qr.state

import app.payment.state3.AuthenticationTypeMapping
import mvi.ActionMarker

/**
 * A supported app's code (first) and the link that opens the payment in it (second).
 */
class CreatePreOrderState(val pair: Pair<String, String>) : AuthenticationTypeMapping(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
