package app.callbacks2

import app.home.payment.ResultMapper
import bridge.FunctionCalls
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate

/**
 * The payment streams' predicate (the QR order poll's stop) and batch pairing (token batches zipped
 * with a timer), chosen by selector. R8 had merged unrelated callbacks into this class too (the
 * transport database, Firebase registrars, parking dialogs and settings, Facebook instrumentation,
 * the STOMP chat status); nothing in the project builds it for them.
 */
class MultiCallback(
    val selector: Int
) : BiFunction<Any?, Any?, Any?>, Predicate<Any?> {

    /**
     * Selector 16 passes the Boolean through; the others (18: the QR order poll) stop once the
     * order is no longer processing.
     */
    override fun test(p0: Any): Boolean = when (selector) {
        16 -> {
            p0 as Boolean
        }

        else -> {
            FunctionCalls.call(ResultMapper.NOT_PROCESSING_CHECK, p0, p0) as Boolean
        }
    }

    /**
     * p1 is only checked to be a Long; the list is returned unchanged.
     */
    override fun apply(p0: Any, p1: Any): Any {
        val t0 = p0 as List<*>
        p1 as Long
        return t0
    }


}
