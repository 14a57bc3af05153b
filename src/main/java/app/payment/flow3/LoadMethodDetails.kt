/*
 * Re-resolves a chosen payment method against the method list held in the presenter's store state,
 * then maps it together with the chosen bank and the use case through ResponseMapper. The supplier
 * and the mapper run on the IO scheduler, and the result is delivered on the main thread.
 */
package app.payment.flow3

import app.handler.ResponseMapper
import app.payment.PaymentMethodSupplier
import app.state3.PaymentMethodViewState
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import payment.process.PaymentProcessPresenter
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class LoadMethodDetails(
    private val presenter: PaymentProcessPresenter
) : (Pair<PaymentMethod, Bank>) -> @JvmSuppressWildcards SingleSource<*> {

    override fun invoke(pair: Pair<PaymentMethod, Bank>): SingleSource<*> {
        val method = pair.first
        val bank = pair.second
        // Both casts throw ClassCastException when the presenter's data source is not a
        // PaymentUseCase or the store state is not a PaymentMethodViewState.
        val useCase = presenter.dataSource as PaymentUseCase
        val paymentMethods = (presenter.store.state as PaymentMethodViewState).paymentMethods
        // The match is by value, so the state's copy of the method is used in place of the one
        // passed in; if no method matches, PaymentMethod.Unknown() is used.
        val paymentMethod = paymentMethods.firstOrNull { it.value == method.value } ?: PaymentMethod.Unknown()
        return Single.fromCallable(PaymentMethodSupplier(paymentMethod, 2))
            .map(
                ResponseMapper(
                    bank,
                    useCase,
                    paymentMethod
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
