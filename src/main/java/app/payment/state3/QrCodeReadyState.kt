/*
 * Delivers a generated QR code, with optional content and bitmap, together with its pre-order
 * response and the payment system, which may be null, as one result.
 */
package app.payment.state3

import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentSystemsInfo

class QrCodeReadyState(
    val qrContent: String?,
    val qrBitmap: Bitmap?,
    val orderResponse: CreatePreOrderResponse,
    val systemsInfo: PaymentSystemsInfo?
) : QrScreenResult()
