package cardmodel

import mvi.ActionMarker

/** A request of the card input screen failed; the screen shows the error. */
class ShowErrorState(val throwable: Throwable) : ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
