package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.WebViewPostFormByAccessTokenException

/**
 * The bank's page is opened by posting a form with the exception's access token.
 */
internal data class PaymentPostFormByAccessTokenAction(
    val error: WebViewPostFormByAccessTokenException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}
