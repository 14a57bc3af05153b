package adapter

import bridge.FunctionCalls
import io.reactivex.functions.Function

/**
 * Hands a stream's value to one of the merged one-argument lambdas; [kind] is the lambda's place
 * in the merged class and does not change the call.
 */
class FunctionAdapter<T, R : Any>(private val function: Any, private val kind: Int) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T & Any): R = FunctionCalls.call(function, value, value) as R
}
