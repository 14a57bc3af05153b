package app.di

import app.payment.PaymentMapper
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers

class InputsTransformer(
    val inputs: List<*>,
) : SingleTransformer<Any?, Any?> {

    override fun apply(upstream: Single<Any?>): SingleSource<Any?> {
        val mapper = PaymentModelMapper(inputs)
        // Kind 27 of PaymentMapper wraps the inputs; the subscription is moved to the computation
        // scheduler.
        return upstream.flatMap(PaymentMapper(mapper, 27)).subscribeOn(
            Schedulers.computation()
        )
    }

}
