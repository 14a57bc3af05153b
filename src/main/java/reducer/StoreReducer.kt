package reducer

import atstore.PayAtStoreState
import mvi.Reducer

/**
 * The pay-at-store screen's actions are only reported to the view, so its state stays as it is.
 */
class StoreReducer : Reducer<Any?, PayAtStoreState> {
    override fun reduce(action: Any?, state: PayAtStoreState): PayAtStoreState = state
}
