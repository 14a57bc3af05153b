/*
 * Opens the payment URL result for a QR code method after a pre-order is created, first copying
 * the method with the response's supported QR list.
 */
package app.handler

import app.payment.parcel.PaymentUrlResult
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

internal class QrCodeNavigator(
    private val sdk: WellarenPaymentSDK,
    private val qrCode: PaymentMethod.QRCode
) : Function1<CreatePreOrderResponse, Unit> {
    override operator fun invoke(response: CreatePreOrderResponse) {
        // A null QR list becomes empty, so the copy never holds null; unlike the other handlers,
        // an empty list raises no error here.
        val qrs = response.supportedQRs.orEmpty()
        val updated = qrCode.copy(supportedQRS = qrs)

        sdk.navigate(PaymentUrlResult(updated, response, ""))
    }
}
