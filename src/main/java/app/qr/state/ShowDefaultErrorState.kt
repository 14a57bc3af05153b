package app.qr.state

import app.payment.state3.QrScreenResult
import mvi.ActionMarker

/**
 * A step failed without an error of its own; the screen shows the default error message.
 */
object ShowDefaultErrorState : QrScreenResult(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
