/*
 * View state carrying the payment status response after it has loaded.
 */
package payment.verify2

import vn.wellaren.paymentsdk.data.model.PaymentStatusResponse

class PaymentStatusLoaded(
    val response: PaymentStatusResponse
) : ViewStateBase()
