package validation

import io.reactivex.functions.Function

/**
 * Hands each value of an Rx stream to one of the payment mappers; [kind] names the mapper's kind
 * at the call site and does not change what is done.
 */
class RxMapperWrapper<R : Any>(private val mapper: (Any?) -> Any?, private val kind: Int) : Function<Any, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): R = mapper(value) as R
}
