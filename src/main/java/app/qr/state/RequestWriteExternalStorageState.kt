package app.qr.state

import app.payment.state3.AuthenticationTypeMapping
import mvi.ActionMarker

/**
 * Saving the QR image needs the write storage permission first; the screen asks for it.
 */
object RequestWriteExternalStorageState : AuthenticationTypeMapping(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
