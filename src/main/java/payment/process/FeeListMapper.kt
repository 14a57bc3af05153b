/*
 * Wraps the given fee list unchanged in a new FeeListState.
 */
package payment.process

import app.payment.result2.FeeListState

object FeeListMapper : (List<@JvmWildcard Any>) -> FeeListState {
    override fun invoke(fees: List<Any>): FeeListState {
        return FeeListState(fees)
    }
}
