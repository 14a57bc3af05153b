package app.home.payment

import android.graphics.Bitmap
import app.payment.state3.QrCodeReadyState
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentSystemsInfo

/**
 * Maps a generated QR bitmap, or a failure to generate one, into a
 * QrCodeReadyState. On failure the state carries no bitmap.
 */
internal class QrBitmapMapper(
    val orderId: String,
    private val preOrder: CreatePreOrderResponse,
    private val systemsInfo: PaymentSystemsInfo,
    private val kind: Int
) : Function1<Any?, Any> {

    /**
     * Kind 0 needs p1 to be a Bitmap and throws ClassCastException otherwise. Any other kind
     * ignores p1 and yields a state with a null bitmap.
     */
    override operator fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val bitmap = p1 as Bitmap
            QrCodeReadyState(
                qrContent = orderId, qrBitmap = bitmap,
                orderResponse = preOrder, systemsInfo = systemsInfo
            )
        }
        else -> QrCodeReadyState(
            qrContent = orderId, qrBitmap = null,
            orderResponse = preOrder, systemsInfo = systemsInfo
        )
    }
}
