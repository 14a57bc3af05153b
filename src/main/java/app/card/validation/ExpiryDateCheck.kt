/*
 * Tests a parsed date against the current moment and against the month format of the raw text,
 * with kind 0 for expiry and any other kind for issue.
 */
package app.card.validation

import java.util.Calendar
import java.util.Date

class ExpiryDateCheck(private val `$receiver`: PaymentCardChecker, private val `$date`: String, private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { // PaymentCardChecker.checkDate
                val formattedExpiryDate = p1 as Date
                return (formattedExpiryDate >= Calendar.getInstance().time) && `$receiver`.isExpiryFormatValid(`$date`)
            }
            else -> {
                val formattedIssueDate = p1 as Date
                // Unlike an expiry, an issue date must be strictly before now, and its text is
                // checked with the same month rule.
                return formattedIssueDate.before(Calendar.getInstance().time) && `$receiver`.isExpiryFormatValid(`$date`)
            }
        }
    }
}
