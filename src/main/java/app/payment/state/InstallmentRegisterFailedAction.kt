/*
 * Carries the error of a failed installment registration as a non-terminal payment action.
 */
package app.payment.state

import mvi.ActionMarker

internal data class InstallmentRegisterFailedAction(
    val throwable: Throwable
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false

    val error get() = throwable
}
