package payment.process

import io.reactivex.functions.Predicate

/**
 * A filter of the payment presenters' streams: a value passes when the function it wraps answers
 * true for it. [kind] names the site (21 the QR screen's payment info in PaymentProcessPresenter;
 * 27 and 28 the verify dialog's streams); every kind asks its function the same way.
 */
class FlowFilter(private val function: Function1<*, *>, private val kind: Int) : Predicate<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any): Boolean = (function as (Any?) -> Any?)(value) as Boolean
}
