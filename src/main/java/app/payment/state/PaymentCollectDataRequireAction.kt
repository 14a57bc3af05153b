/*
 * Wraps a web-view collect-data exception as a terminal payment action, and error returns that
 * same exception.
 */
package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.WebViewCollectDataRequiredException

internal data class PaymentCollectDataRequireAction(
    val exception: WebViewCollectDataRequiredException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true

    val error get() = exception
}
