package app.qr.state

import android.graphics.Bitmap
import app.payment.state3.QrScreenResult
import mvi.ActionMarker

/**
 * The partner section is shown: the partner's logo when one loaded, else the partner name.
 */
class QrBitmapState(val qrBitmap: Bitmap?) : QrScreenResult(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
