package cardmodel

import mvi.ActionMarker

/** The card cannot pay internally; the buyer is asked to go on with another way. */
object ShowInternalNotSupportedAction : ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
