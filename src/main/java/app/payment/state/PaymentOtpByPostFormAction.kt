package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.WebViewOtpByPostFormException

/**
 * The bank's OTP page is opened by posting the exception's form.
 */
internal data class PaymentOtpByPostFormAction(
    val error: WebViewOtpByPostFormException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}
