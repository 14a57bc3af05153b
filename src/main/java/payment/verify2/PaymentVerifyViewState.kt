/*
 * Immutable snapshot of the verification screen: auth info, QR bitmap, status response, verify
 * state and countdown counters.
 */
package payment.verify2

import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.AppAuthInfo
import vn.wellaren.paymentsdk.data.model.PaymentStatusResponse

data class PaymentVerifyViewState(
    val authInfo: AppAuthInfo?,
    val enrollInfoEx: Map<*, *>?,
    val qrBitmap: Bitmap?,
    val response: PaymentStatusResponse?,
    val verifyState: VerifyState,
    val tickingSecond: Int,
    val remainSecond: Int,
) {
    companion object {
        /**
         * Starting state with nothing loaded, TICKING_STATE and both counters at zero; as a data
         * class, later states can be derived with copy.
         */
        val INITIAL = PaymentVerifyViewState(
            authInfo = null,
            enrollInfoEx = null,
            qrBitmap = null,
            response = null,
            verifyState = VerifyState.TICKING_STATE,
            tickingSecond = 0,
            remainSecond = 0
        )
    }
}
