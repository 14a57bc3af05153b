package app.core

import app.payment.status.PaymentStatusViewState
import app.payment.status.OrderInfoState
import mvi.Reducer

/** Reducer of the payment status screen: an order info answer sets the status the screen holds. */
class MultiDispatcher : Reducer<Any?, PaymentStatusViewState> {
    override fun reduce(action: Any?, state: PaymentStatusViewState): PaymentStatusViewState =
        if (action is OrderInfoState) state.copy(status = action.orderInfo.orderStatus) else state
}
