/*
 * Non-terminal UI state carrying a Throwable, also marked as an action.
 */
package app.state

import mvi.ActionMarker

class ErrorState(val throwable: Throwable) : UiState(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
