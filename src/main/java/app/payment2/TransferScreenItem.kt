package app.payment2

import mvi.ActionMarker

/**
 * Base of the transfer screen's loaded items (order info, QR list); the screen handles each one
 * itself, so none goes on to the reducer.
 */
abstract class TransferScreenItem : ActionMarker {
    override val isTerminal: Boolean get() = false
}
