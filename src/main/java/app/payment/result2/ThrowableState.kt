/*
 * Carries a Throwable as an action that never reports progress.
 */
package app.payment.result2

import mvi.ActionMarker

class ThrowableState(val throwable: Throwable): SealedState(), ActionMarker {
    override fun isInProgress(): Boolean = false
}
