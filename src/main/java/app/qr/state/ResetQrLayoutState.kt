package app.qr.state

import app.payment.state3.QrScreenResult
import mvi.ActionMarker

/**
 * The QR frame goes back to the top of the screen and the partner section is hidden.
 */
object ResetQrLayoutState : QrScreenResult(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
