package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.PaymentAuthenticatorBankNeedStatusException

/**
 * The bank's authenticator must report its status before the payment goes on.
 */
internal data class PaymentBankNeedStatusAction(
    val error: PaymentAuthenticatorBankNeedStatusException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
