package mvi

import io.reactivex.Observable
import io.reactivex.functions.Function
import store.ActionStore

/**
 * Reports marker actions to the observer, drops the ones that must not be forwarded,
 * and reduces everything else into the store, emitting the new state.
 */
class ActionStoreFunction(
    private val onAction: ActionHandler<Any?>?,
    private val store: ActionStore
) : Function<Any, Any> {
    override fun apply(action: Any): Any {
        val self = onAction
        val store = store
        if (action is ActionMarker) {
            self?.handleAction(action, store.snapshot())
            // A marker that must not be forwarded becomes an empty Observable and never reaches
            // the reducer.
            if (!action.shouldForward()) return Observable.empty<Any>()
        }
        synchronized(store) {
            @Suppress("UNCHECKED_CAST")
            store.state = (store.reducer as Reducer<Any?, Any?>).reduce(action, store.snapshot())
        }
        return Observable.just(store.snapshot())
    }
}
