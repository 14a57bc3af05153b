/*
 * Final view state and action marker carrying the verified payment status response.
 */
package payment.verify2

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.PaymentStatusResponse

class PaymentStatusVerified(
    val response: PaymentStatusResponse,
): ViewStateBase(), ActionMarker {

    override fun isFinal(): Boolean = true
}
