package store

/**
 * Holds the current state of a presenter and the reducer that computes the next one from each
 * action.
 */
class ActionStore(val reducer: Any, initialState: Any?) {

    @Volatile
    var state: Any? = initialState

    fun snapshot(): Any? = state

    fun currentState(): Any? = state
}
