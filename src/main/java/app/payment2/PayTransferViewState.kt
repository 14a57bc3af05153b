/*
 * Holds what the pay-by-transfer screen shows: the pre-order response, the payment method, the
 * paid and order amounts, the image list, and the QR and logo bitmaps. Every field except images
 * may be null.
 */
package app.payment2

import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

data class PayTransferViewState(
    val preOrderResponse: CreatePreOrderResponse?,
    val method          : PaymentMethod?,
    val paidAmount      : Double?,
    val images          : List<Bitmap>,
    val orderAmount     : Double?,
    val qrImage         : Bitmap?,
    val logo            : Bitmap?
)
