/*
 * Carries the response of a successful installment registration as a payment action that is not
 * terminal.
 */
package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.InstallmentRegisterResponse

internal data class InstallmentRegisterSuccessAction(
    val response: InstallmentRegisterResponse
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false
}
