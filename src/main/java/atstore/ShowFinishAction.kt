package atstore

import mvi.ActionMarker

/** The close button: the SDK finishes with the payment code to pay at the store. */
object ShowFinishAction : ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
