/*
 * Lets an ActionHandler act as an RxJava transformer by passing it the upstream and casting the
 * result to ObservableSource.
 */
package mvi

import app.payment.callbacks.ActionHandler
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ObservableComposer(private val transform: ActionHandler) : ObservableTransformer<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> =
        transform.invoke(upstream) as ObservableSource<Any>
}
