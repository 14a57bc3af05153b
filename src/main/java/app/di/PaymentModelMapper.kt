/*
 * Turns a PaymentModel's supported methods into a Single list of PaymentMethod, with or without a
 * caller-given list to narrow them down. With an empty list every supported method is converted
 * and Unknown ones are dropped. Otherwise the supported methods are streamed, kept only where
 * ServerMethodMatcher accepts them, and any error is replaced through RxErrorMapper.
 */
package app.di

import app.app.dispatch.PredicateWrapper
import app.payment.callbacks.RxErrorMapper
import io.reactivex.Observable
import io.reactivex.Single
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentModel

class PaymentModelMapper(
    val methods: List<PaymentMethod>
) : (PaymentModel) -> Single<*> {
    override fun invoke(paymentModel: PaymentModel): Single<*> {
        // A null supportMethods gives an empty list in both branches rather than an error.
        return if (methods.isEmpty()) {
            val supportMethods = paymentModel.supportMethods;
            Single.just(
                supportMethods
                    ?.map { supportMethod ->
                        PaymentMethod.from(supportMethod.methodId).copy(supportMethod = supportMethod);
                    }
                    ?.filter { it != PaymentMethod.Unknown() }
                    ?: emptyList<PaymentMethod>()
            )
        } else {
                // The list size passed to toList only presizes the result and does not cap how
                // many methods pass the filter.
                Observable.fromIterable(paymentModel.supportMethods ?: emptyList())
                    .map(RxErrorMapper(28))
                    .filter(PredicateWrapper(ServerMethodMatcher(methods), 17))
                    .toList(methods.size)
                    .onErrorReturn(RxErrorMapper(29) as io.reactivex.functions.Function<Throwable, List<Any>>)
        }
    }
}
