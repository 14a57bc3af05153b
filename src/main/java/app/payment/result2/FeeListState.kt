/*
 * Carries a list of bank fees as an action that never reports progress.
 */
package app.payment.result2

import mvi.ActionMarker

class FeeListState(val bankFees: List<*>): SealedState(), ActionMarker {
    override fun isInProgress(): Boolean = false
}
