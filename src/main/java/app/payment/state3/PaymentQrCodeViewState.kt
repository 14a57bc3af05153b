/*
 * Holds the QR payment screen's state: the payment info, the selected payment system, the
 * pre-orders and QR bitmaps keyed by string, and the order info. INITIAL starts with null fields
 * and empty maps. The two derived properties read the selected system's code to find its order and
 * that order's first supported QR.
 */
package app.payment.state3

import flow.QrPaymentInfo
import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.PaymentSystemsInfo
import vn.wellaren.paymentsdk.data.model.SupportedQR
import java.util.HashMap

data class PaymentQrCodeViewState(
        val wrapper: QrPaymentInfo?,
        val selectedSystem: PaymentSystemsInfo?,
        val orderMap: HashMap<String, CreatePreOrderResponse>,
        val qrBitmapMap: HashMap<String, Bitmap>,
        val orderInfoResponse: GetOrderInfoResponse?
) {
    companion object {
        @JvmField
        val INITIAL = PaymentQrCodeViewState(null, null, hashMapOf(), hashMapOf(), null)
    }

    /**
     * Looks up the pre-order under the selected system's code. With no system selected, it looks
     * up the empty-string key instead.
     */
    val selectedOrder get() = orderMap[selectedSystem?.systemCode ?: ""]

    /**
     * Null when there is no selected order, the order has no QR list, or the list is empty.
     */
    val selectedSupportedQr: SupportedQR? get() = selectedOrder?.supportedQRs?.firstOrNull()
}
