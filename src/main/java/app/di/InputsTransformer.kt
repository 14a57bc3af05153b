/*
 * Maps an upstream payment-model result against the given input methods.
 */
package app.di

import app.payment.PaymentMapper
import io.reactivex.Single
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers

class InputsTransformer(
    val inputs: List<*>,
) : SingleTransformer<Any?, Any?> {

    override fun apply(upstream: Single<Any?>): SingleSource<Any?> {
        // The unchecked cast assumes the inputs are PaymentMethod items. The mapper runs inside
        // PaymentMapper kind 27, and the chain is subscribed on the computation scheduler.
        val mapper = PaymentModelMapper(inputs as List<PaymentMethod>)
        return upstream.flatMap(PaymentMapper(mapper, 27) as io.reactivex.functions.Function<Any?, SingleSource<Any?>>).subscribeOn(
            Schedulers.computation()
        )
    }

}
