package app.qr.state

import app.payment.state3.QrScreenResult
import mvi.ActionMarker

/**
 * Saving the QR image needs the write storage permission first; the screen asks for it.
 */
object RequestWriteExternalStorageState : QrScreenResult(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
