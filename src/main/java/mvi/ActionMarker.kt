package mvi

/**
 * An action that the view hears about. A terminal one also goes on to the reducer and changes the
 * state; any other is only reported to the view.
 */
interface ActionMarker {
    val isTerminal: Boolean

    fun shouldForward(): Boolean = isTerminal
}
