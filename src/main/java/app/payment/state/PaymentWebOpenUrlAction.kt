package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.WebViewOpenUrlException

/**
 * The payment goes on in a web page opened at the exception's URL.
 */
internal data class PaymentWebOpenUrlAction(
    val error: WebViewOpenUrlException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}
