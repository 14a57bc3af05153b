/*
 * Takes a QR setting and pre-order pair and either reports an empty QR list or opens the QR
 * payment screen with the order, the pre-order, the method copied with the pre-order's QRs and the
 * setting.
 */
package app.handler

import app.payment.parcel.QrPayment
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.exception.EmptyQRListException
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.QrSettingResponse

internal class QrSettingHandler(
    private val sdk: WellarenPaymentSDK,
    private val qrCode: PaymentMethod.QRCode,
    private val order: Order
) : Function1<Pair<QrSettingResponse?, CreatePreOrderResponse>, Unit> {
    override fun invoke(pair: Pair<QrSettingResponse?, CreatePreOrderResponse>) {
        val setting = pair.first
        val preOrder = pair.second

        val isEmpty = preOrder.supportedQRs.isNullOrEmpty()

        // Returning right after the error keeps navigation from also running.
        if (isEmpty) {
            sdk.handleError(EmptyQRListException.INSTANCE)
            return
        }

        val copy = qrCode.copy(supportedQRS = preOrder.supportedQRs.orEmpty())
        // The pair type allows a null setting, but once QRs exist the setting must be present; a
        // null setting throws here.
        sdk.navigate(QrPayment(order, preOrder, copy, setting!!))
    }
}
