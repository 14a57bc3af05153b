package payment.verify2

import android.graphics.Bitmap

/**
 * The QR code of the auth info, drawn or decoded; the reducer puts it into the dialog's state.
 */
class QrBitmapCreated(val qrBitmap: Bitmap?) : ViewStateBase()
