package app.qr.state

import app.payment.state3.AuthenticationTypeMapping
import mvi.ActionMarker

/**
 * The QR frame goes back to the top of the screen and the partner section is hidden.
 */
object ResetQrLayoutState : AuthenticationTypeMapping(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
