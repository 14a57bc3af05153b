package mvi

/**
 * A view that renders the state of its presenter and reacts to the actions it reports.
 */
interface ActionHandler<S> {
    fun handleAction(action: ActionMarker, state: S)

    fun bindState(state: S) {}
}
