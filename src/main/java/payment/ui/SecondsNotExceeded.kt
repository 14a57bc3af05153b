/*
 * Countdown predicate: with limit 3, ticks 0 to 4 pass.
 */
package payment.ui

class SecondsNotExceeded(val limit: Int) :
    (Long) -> Boolean {
    override fun invoke(p1: Long): Boolean = p1 <= limit + 1
}
