package app.state3

/**
 * Not terminal; the reducer returns the state unchanged for it.
 */
class ErrorAction(val error: Throwable) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = false
}
