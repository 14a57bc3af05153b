package app.app.dispatch

import io.reactivex.functions.Predicate

/**
 * Adapts a one-argument test to an Rx [Predicate]; [kind] only tells which test it wraps.
 */
class PredicateWrapper(private val test: Function1<*, *>, private val kind: Int) : Predicate<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any): Boolean = (test as (Any?) -> Any?).invoke(value) as Boolean
}
