/*
 * Defers turning an expiry text into a value until call runs. Selector 0 parses it with DateUtils
 * as MM/yy, 1 hands the text back unchanged, and any other value parses it with the locale of the
 * SDK payment option's language.
 */
package payment.installment

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import vn.wellaren.core.util.DateUtils
import vn.wellaren.paymentsdk.WellarenPaymentSDK

class DateParser(val str: String, val arity: Int) : Callable<Any?> {
    override fun call(): Any? = when (arity) {
        0 -> DateUtils.fromStringToDate(str, "MM/yy")
        1 -> str
        2 -> parseMonthYear(str, WellarenPaymentSDK.getInstance().getPaymentOption().language.locale)
        else -> parseMonthYear(str, WellarenPaymentSDK.getInstance().getPaymentOption().language.locale)
    }

    // Parses "MM/yy", rejecting month values above 12
    private fun parseMonthYear(value: String, locale: Locale): Date? {
        if (value.length != 0) {
            val format: DateFormat = SimpleDateFormat("MM/yy", locale)
            try {
                // SimpleDateFormat is lenient by default and would roll month 13 into the next
                // year, so the first two characters are checked first; "1/" fails toInt and yields
                // null.
                if (value.take(2).toInt() in 1..12) {
                    return format.parse(value)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: NumberFormatException) {
                // month part is not a number
            }
        }
        return null
    }
}
