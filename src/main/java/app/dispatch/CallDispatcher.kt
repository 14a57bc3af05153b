package app.dispatch

/**
 * Calls a one-argument function with the given value. The receiver is the value the stream was
 * mapping; it is not passed on.
 */
object CallDispatcher {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun dispatch(function: Function1<*, *>, receiver: Any?, value: Any?): Any? =
        (function as (Any?) -> Any?).invoke(value)
}
