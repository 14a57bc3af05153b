/*
 * Enriches every payment method through MethodDetailsMapper and gathers the results into one list
 * that keeps the input order.
 */
package vn.wellaren.paymentsdk

import io.reactivex.Observable
import io.reactivex.Single
import java.security.InvalidParameterException
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

internal class MethodDetailsCollector(private val option: PaymentOption,
                                      private val amount: Double,
                                      private val order: Order) : (List<PaymentMethod>) -> Single<List<PaymentMethod>> {
    override fun invoke(methods: List<PaymentMethod>): Single<List<PaymentMethod>> {
        return if (methods.isNotEmpty()) {
            // concatMapEager subscribes to every inner source at once but emits the results in
            // input order, so [A, B] yields [A', B'] even if B finishes first. An empty input
            // fails with InvalidParameterException rather than emitting an empty list.
            Observable.fromIterable(methods).concatMapEager(MethodDetailsMapper(option, amount, order)).toList(methods.size)
        } else {
            Single.error(InvalidParameterException())
        }
    }
}
