package app.qr.state

import app.payment.state3.AuthenticationTypeMapping
import mvi.ActionMarker

/**
 * The screen draws the QR code into an image, saves it and shares it.
 */
object SaveQrImageState : AuthenticationTypeMapping(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
