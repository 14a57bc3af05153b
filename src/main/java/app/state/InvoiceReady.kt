/*
 * UI state delivering a loaded invoice and its optional QR bitmap.
 */
package app.state

import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.InvoiceResponse

class InvoiceReady(val invoiceResponse: InvoiceResponse, val qrBitmap: Bitmap?) : UiState()
