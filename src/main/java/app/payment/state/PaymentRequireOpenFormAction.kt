/*
 * Wraps a web-view open-form exception as a terminal payment action, and error returns the same
 * exception.
 */
package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.WebViewOpenFormException

internal data class PaymentRequireOpenFormAction(
    val exception: WebViewOpenFormException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true

    val error get() = exception
}
