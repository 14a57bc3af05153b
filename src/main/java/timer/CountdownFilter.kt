package timer

import app.dispatch.CallDispatcher
import app.payment.flow.CountdownMapper
import io.reactivex.functions.Predicate

/**
 * Filters of the SDK's timers, picked by [kind]. Kind 27 (the result screen's redirect countdown)
 * lets the ticks through while six seconds or less have passed. No caller builds another kind.
 */
class CountdownFilter(private val kind: Int) : Predicate<Long> {
    override fun test(value: Long): Boolean = when (kind) {
        27 -> CallDispatcher.dispatch(CountdownMapper.IS_WITHIN_SIX_SECONDS, value, value) as Boolean
        else -> throw UnsupportedOperationException("CountdownFilter kind $kind: no caller builds it")
    }
}
