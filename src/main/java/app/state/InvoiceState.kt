/*
 * Content state gathering result, invoice and QR bitmap, which StateMapper fills in separate
 * steps.
 */
package app.state

import android.graphics.Bitmap
import flow.PaymentResult
import vn.wellaren.paymentsdk.data.model.InvoiceResponse

data class InvoiceState(
    val result: PaymentResult? = null,
    val invoice: InvoiceResponse? = null,
    val qrBitmap: Bitmap? = null
) : ContentState()
