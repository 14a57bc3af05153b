package payment.select

import io.reactivex.Observable
import mvi.BasePresenter2
import app.payment.flow2.MethodsLoaded
import app.payment.flow2.PaymentState
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * Steps of the select-method dialog's first stream (app.payment.flow.PaymentPresenter): kind 1
 * lets the dialog's methods in only while the screen shows none, kind 2 makes them the screen's
 * list, kind 3 hands that loaded list on to the screen's reducer. Kind 0 (the logo click) has a
 * caller that does not tell its step; it fails when reached.
 */
class BankTokenFilter(private val presenter: BasePresenter2, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> (presenter.store.state as PaymentState).paymentMethods.isEmpty()
        2 -> MethodsLoaded(value as Pair<List<PaymentMethod>, Order>)
        3 -> Observable.just(value as MethodsLoaded)
        else -> throw IllegalStateException("no select-method step for kind $kind")
    }
}
