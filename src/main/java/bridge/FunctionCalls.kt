package bridge

/**
 * Calls one of the merged one-argument lambdas with the value a stream hands on. The receiver is
 * the value the stream was mapping; it is not passed on.
 */
object FunctionCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun call(function: Any, receiver: Any?, value: Any?): Any? = when (function) {
        is Function1<*, *> -> (function as (Any?) -> Any?).invoke(value)
        is io.reactivex.functions.Function<*, *> -> (function as io.reactivex.functions.Function<Any, Any?>).apply(value!!)
        is io.reactivex.functions.Predicate<*> -> (function as io.reactivex.functions.Predicate<Any>).test(value!!)
        else -> throw IllegalArgumentException("not a function: $function")
    }
}
