/*
 * Wraps a PaymentStatusResponse as PaymentStatusVerified when retrying and as PaymentStatusLoaded
 * otherwise. Any other input makes the cast throw.
 */
package app.payment3

import payment.verify2.PaymentStatusLoaded
import payment.verify2.PaymentStatusVerified
import vn.wellaren.paymentsdk.data.model.PaymentStatusResponse

class PaymentStatusMapper(
        val isRetrying: Boolean
) : (Any) -> Any {
    override fun invoke(p1: Any) =
            if (isRetrying) PaymentStatusVerified(p1 as PaymentStatusResponse)
            else PaymentStatusLoaded(p1 as PaymentStatusResponse)
}
