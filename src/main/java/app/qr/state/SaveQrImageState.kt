package app.qr.state

import app.payment.state3.QrScreenResult
import mvi.ActionMarker

/**
 * The screen draws the QR code into an image, saves it and shares it.
 */
object SaveQrImageState : QrScreenResult(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
