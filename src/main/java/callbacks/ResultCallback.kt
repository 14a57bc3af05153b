package callbacks

import app.payment.flow2.PaymentState
import app.state.ContentState
import selectmethod.ui.SelectPaymentMethodDialog
import wellaren.paymentsdk.result.PaymentResultFragment

/**
 * Hands each new state of app.payment.flow.PaymentPresenter to its view: kind 3 the result
 * screen, kind 6 the select-method sheet.
 */
class ResultCallback(private val view: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        when (kind) {
            3 -> if (state is ContentState) (view as PaymentResultFragment).render(state)
            else -> (view as SelectPaymentMethodDialog).bindState(state as PaymentState)
        }
        return Unit
    }
}
