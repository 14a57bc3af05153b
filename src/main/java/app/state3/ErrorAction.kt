/*
 * Non-terminal action wrapping a Throwable; the reducer returns the state unchanged for it.
 */
package app.state3

import mvi.ActionMarker

class ErrorAction(val error: Throwable) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = false
}
