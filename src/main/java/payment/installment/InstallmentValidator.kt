/*
 * Validates installment card dates. An instance checks issue dates and exposes the payment client,
 * the image service and a payment option fetched from the SDK on first use. The static checkExpiry
 * picks a rule by the bank's validation type. The three GREATER_THAN types return their own
 * result, GENERAL and null fall through to a plain expired check, and any other type is accepted.
 */
package payment.installment

import app.payment.state2.ExpiryResult
import app.payment.state2.ExpiryStatus
import app.payment.state2.MinMonthsError
import java.util.Calendar
import java.util.Date
import payment.PaymentClient
import vn.wellaren.core.service.ImageService
import vn.wellaren.core.util.DateUtils
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.InstallmentValidationType
import vn.wellaren.paymentsdk.data.model.PaymentOption

class InstallmentValidator(
    val repo: PaymentClient,
    val imageService: ImageService
) {
    /**
     * Holds PaymentOptionGetter's shared instance, so the SDK is asked only on the first read of
     * paymentOption; the cast there throws if the SDK returns something else.
     */
    val paymentOptionLazy: Lazy<Any?> = lazy(PaymentOptionGetter.instance)

    val repository: PaymentClient get() = repo

    val paymentOption: PaymentOption get() = paymentOptionLazy.value as PaymentOption

    /** The issue date must lie before now and its text hold a month of 1 to 12. */
    fun checkIssueDate(date: Any, text: String): Boolean {
        val month = text.substringBefore("/").toIntOrNull()
        // Text without a slash makes substringBefore return it whole, so "12345" gives month 12345
        // and fails; a non-Date argument throws on the cast.
        return (date as Date).before(Date()) && text.length >= 5 && month != null && month in 1..12
    }

    companion object {
        @JvmStatic
        fun checkExpiry(expiry: String, bank: Bank?, monthOffset: Int): ExpiryResult {
            if (bank == null) {
                return ExpiryStatus.NO_BANK
            }
            // Only five-character text passes, and a missing bank is reported before the length is
            // checked.
            if (expiry.length == 0 || expiry.length != 5) {
                return ExpiryStatus.INVALID_DATE
            }
            val instance: Calendar = Calendar.getInstance()
            when (bank.validationType) {
                InstallmentValidationType.GREATER_THAN_N_MONTHS -> {
                    // The card must stay valid for at least the bank's minimum number of months
                    val date = DateUtils.fromStringToDate(expiry, "MM/yy")
                    // An unparseable expiry leaves the calendar on today, so the day count below
                    // comes from the current month.
                    instance.time = date ?: instance.time
                    // Prefixing the month's length, e.g. 30 for a 30-day month, names the last day
                    // of the expiry month; a failed parse falls back to the current time.
                    val endOfMonth = DateUtils.fromStringToDate(
                        "${instance.getActualMaximum(Calendar.DAY_OF_MONTH)}/" + expiry,
                        "dd/MM/yy"
                    ) ?: Date()
                    val now = Date()
                    if (endOfMonth.before(now)) {
                        return ExpiryStatus.INVALID_DATE
                    }
                    // A missing minimum counts as zero months.
                    val minMonths = bank.minValidMonths?.toInt() ?: 0
                    if (DateUtils.calculateMonthGap(endOfMonth, now) < minMonths) {
                        return MinMonthsError(minMonths)
                    }
                    return ExpiryStatus.OK
                }
                InstallmentValidationType.GREATER_THAN_INSTALLMENT_MONTHS -> {
                    instance.time = Date()
                    // Moves today forward by the installment month offset; with offset 6 the
                    // parsed expiry must be no earlier than six months from now, or TOO_LATE is
                    // returned.
                    instance.add(Calendar.MONTH, monthOffset)

                    val time = instance.time

                    val date = DateUtils.fromStringToDate(expiry, "MM/yy")

                    if (time > (date ?: Date())) {
                        return ExpiryStatus.TOO_LATE
                    }
                    return ExpiryStatus.OK
                }
                InstallmentValidationType.GREATER_THAN_OR_EQUAL_INSTALLMENT_MONTHS -> {
                    instance.add(Calendar.MONTH, monthOffset)

                    // Start of the month after the offset
                    instance.set(Calendar.HOUR_OF_DAY, 0)
                    instance.set(Calendar.MINUTE, 0)
                    instance.set(Calendar.SECOND, 0)
                    instance.set(Calendar.MILLISECOND, 0)
                    // Sets the calendar to midnight on the first day of the offset month; an
                    // expiry parsed to a time before that instant returns TOO_EARLY.
                    instance.set(Calendar.DAY_OF_MONTH, 1)

                    val time = instance.time

                    val date = DateUtils.fromStringToDate(expiry, "MM/yy")

                    if ((date ?: Date()) < time) {
                        return ExpiryStatus.TOO_EARLY
                    }
                    return ExpiryStatus.OK
                }
                // GENERAL and a null type leave the when and reach the plain expiry check below;
                // unlisted types return OK here.
                InstallmentValidationType.GENERAL, null -> Unit
                else -> return ExpiryStatus.OK
            }

            var date = DateUtils.fromStringToDate(expiry, "MM/yy")
                ?: return ExpiryStatus.INVALID_DATE

            val expiryCalendar = Calendar.getInstance()
            expiryCalendar.time = date

            val calendar = Calendar.getInstance()

            // A card expiring this month stays valid until the month's last day
            if (expiryCalendar[Calendar.MONTH] + 1 == calendar[Calendar.MONTH] + 1
                && expiryCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]
            ) {
                // The month+1 on both sides cancels out, so the check only matches month and year;
                // the replacement is today moved to the month's last day with today's time of day
                // kept.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                date = calendar.time
            }

            val today = Calendar.getInstance().time

            // An expiry in an earlier month or year falls before today and returns EXPIRED.
            if (date < today) {
                return ExpiryStatus.EXPIRED
            }
            return ExpiryStatus.OK
        }
    }
}
