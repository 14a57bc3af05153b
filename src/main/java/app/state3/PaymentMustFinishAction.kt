/*
 * Non-terminal action wrapping a MustFinishException, with value equality because it is a data
 * class.
 */
package app.state3

import mvi.ActionMarker

import vn.wellaren.paymentsdk.data.exception.MustFinishException

data class PaymentMustFinishAction(val exception: MustFinishException): Result(), ActionMarker {
    override val isTerminal: Boolean get() = false
}
