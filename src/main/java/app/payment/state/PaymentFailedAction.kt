/*
 * Carries any throwable from a failed payment as a non-terminal payment action, and error returns
 * it.
 */
package app.payment.state

import mvi.ActionMarker

internal data class PaymentFailedAction(
    val throwable: Throwable
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false

    val error get() = throwable
}
