package app.qr.state

import app.payment.state3.QrScreenResult
import mvi.ActionMarker

/**
 * A supported app's code (first) and the link that opens the payment in it (second).
 */
class CreatePreOrderState(val pair: Pair<String, String>) : QrScreenResult(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
