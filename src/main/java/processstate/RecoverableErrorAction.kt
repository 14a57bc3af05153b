package processstate

import mvi.ActionMarker

/** A step failed with [error]; once its message is dismissed the step is tried again. */
class RecoverableErrorAction(val error: Throwable) : ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
