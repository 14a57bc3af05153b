package app.payment.result

import mvi.ActionMarker

/**
 * A failure without details (ResultMapper kind 19); the view hears of it and the state stays.
 */
class ErrorResult : ActionMarker {
    override val isTerminal: Boolean get() = false
}
