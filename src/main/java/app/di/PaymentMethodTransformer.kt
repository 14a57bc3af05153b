/*
 * Narrows a bank-list result for one payment method and amount, subscribing the chain on the
 * computation scheduler.
 */
package app.di

import app.payment.PaymentMapper
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers
import payment.installment.DispatchFunction
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * Both kinds wrap a BankListFilter over the same amount and method; kind picks the mapper's kind
 * and the function wrapping it.
 */
class PaymentMethodTransformer(
    val kind: Int,
    val amount: Double?,
    val method: PaymentMethod,
) : SingleTransformer<Any?, Any?> {

    override fun apply(upstream: Single<Any?>): SingleSource<Any?> {
        return when (kind) {
            0 -> {
                val mapper = BankListFilter(0, amount, method)
                // Kind 0 uses filter kind 0 wrapped in PaymentMapper kind 26.
                upstream.flatMap(PaymentMapper(mapper, 26) as io.reactivex.functions.Function<Any?, SingleSource<Any?>>).subscribeOn(
                    Schedulers.computation()
                )
            }

            else -> {
                val mapper = BankListFilter(1, amount, method)
                // Every kind other than 0 uses filter kind 1 wrapped in DispatchFunction kind 24,
                // so kind 5 behaves exactly like kind 1.
                upstream.flatMap(DispatchFunction<SingleSource<Any?>>(mapper, 24) as io.reactivex.functions.Function<Any?, SingleSource<Any?>>).subscribeOn(Schedulers.computation())
            }
        }
    }

}
