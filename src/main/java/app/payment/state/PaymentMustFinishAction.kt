/*
 * Wraps a must-finish exception as a non-terminal payment action, and error returns that
 * exception.
 */
package app.payment.state

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.exception.MustFinishException

internal data class PaymentMustFinishAction(
    val exception: MustFinishException
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = false

    val error get() = exception
}
