/*
 * Small resource helpers: a plural-aware day count and a dp-to-pixel conversion.
 */
package vn.wellaren.core.util

import android.content.res.Resources
import android.util.TypedValue
import vn.wellaren.core.R

object UiUtils {
    /** "1 day" or "n days". */
    @JvmStatic
    fun formatDays(resources: Resources, days: Int): String =
        resources.getQuantityString(R.plurals.py_var_day, days, days)
}

/**
 * Uses the system display metrics, and toInt truncates, so 1.5 px becomes 1.
 */
fun Float.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
).toInt()
