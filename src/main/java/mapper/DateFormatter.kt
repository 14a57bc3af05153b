package mapper

import app.payment.state2.ExpiryStatus
import io.reactivex.functions.Function

/**
 * Turns the installment form's issue-date check into the form's change: kind 8 maps the check's
 * Boolean, kind 9 a date that could not be read. No caller builds the other kinds.
 */
class DateFormatter(val kind: Int) : Function<Any?, Any?> {
    override fun apply(p1: Any): Any? = when (kind) {
        8 -> if (p1 as Boolean) ExpiryStatus.IssueDateValid else ExpiryStatus.IssueDateInvalid
        9 -> {
            // The text gave no date (incomplete or not MM/yy).
            p1 as Throwable
            ExpiryStatus.IssueDateMissing
        }
        else -> throw IllegalArgumentException("DateFormatter kind $kind")
    }
}
