package qrcode

import android.net.Uri

/** Hears that the invoice's QR code was written to [uri], to share it. */
interface QrCodeSharer {
    fun onQrCodeSaved(uri: Uri)
}
