package mvi

/**
 * Computes the next state from an action and the current state.
 */
interface Reducer<A, S> {
    fun reduce(action: A, state: S): S
}
