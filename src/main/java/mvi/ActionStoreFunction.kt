package mvi

import app.tasks.FutureHolder
import io.reactivex.Observable
import io.reactivex.functions.Function
import store.ActionStore

/**
 * Reports marker actions to the observer, drops the ones that must not be forwarded,
 * and reduces everything else into the store, emitting the new state.
 */
class ActionStoreFunction(
    private val onAction: ActionObserver?,
    private val store: ActionStore
) : Function<Any, Any> {
    override fun apply(action: Any): Any {
        val self = onAction
        val store = store
        if (action is ActionMarker) {
            self?.onAction(action, store.snapshot())
            // A marker that must not be forwarded becomes an empty Observable and never reaches
            // the reducer.
            if (!action.shouldForward()) return Observable.empty<Any>()
        }
        // The reduction targets the store inside store.holder, not store itself. Either cast
        // throws if the holder holds another type.
        val inner = (store.holder as FutureHolder).value as ActionStore
        synchronized(inner) {
            inner.state = (inner.reducer as Reducer).reduce(action, inner.snapshot())
        }
        return Observable.just(inner.snapshot())
    }
}
