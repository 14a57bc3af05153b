package vn.wellaren.core.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    private val simpleDateFormatter: SimpleDateFormat =
        DateFormat.getDateInstance() as SimpleDateFormat

    const val FORMAT_HH_MM_DD_MM_YYYY = "HH:mm dd/MM/yyyy"

    const val FORMAT_MM_YY = "MM/yy"

    const val FORMAT_DD_MM_YY = "dd/MM/yy"

    /**
     * Counts whole months from the earlier date to the later one, in either argument order.
     * Example: 15 Jan to 10 Mar steps to 15 Feb, then 15 Mar, which is 2 steps minus 1, giving 1;
     * 15 Jan to 15 Mar steps once more, to 15 Apr, giving 2. Equal dates give 0.
     */
    fun calculateMonthGap(date1: Date, date2: Date): Int {
        var count = 0
        val calendar = Calendar.getInstance()
        val end = if (date1.before(date2)) {
            calendar.time = date1
            date2
        } else {
            calendar.time = date2
            date1
        }
        while (true) {
            if (!calendar.time.after(end)) {
                calendar.add(Calendar.MONTH, 1)
                count++
            } else {
                break
            }
        }
        return count - 1
    }

    fun fromStringToDate(dateString: String?, format: String): Date? {
        // Null or empty input returns null, and so does unparsable text.
        if (dateString == null || dateString.isEmpty()) return null
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        try {
            return simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    fun parse(date: Date?, format: String): String? {
        date?.let {
            // The shared formatter's pattern is replaced on every call.
            return simpleDateFormatter.apply {
                applyPattern(format)
            }.format(date)
        }
        return null
    }
}
