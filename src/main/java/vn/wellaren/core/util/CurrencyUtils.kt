/*
 * Formats Double, Float, Int and Long amounts as grouped whole numbers followed by a currency unit
 * read from resources, and parses text into a Double. The unit is looked up on every format call.
 */
package vn.wellaren.core.util

import android.content.res.Resources
import android.text.TextUtils
import java.text.DecimalFormat
import vn.wellaren.core.R

object CurrencyUtils {
    private val CURRENCY_UNIT = R.string.py_text_money_currency_unit
    /**
     * "#,###" groups by thousands and keeps no fraction digits, so 1234567.0 becomes "1,234,567"
     * and then "1.234.567" after the replace. The replace only has an effect when the default
     * locale groups with ','.
     */
    private val formatter = DecimalFormat("#,###")
    private fun toCurrency(d: Double): String = formatter.format(d).replace(',', '.')

    fun format(res: Resources, d: Double): String =
        String.format("%s %s", toCurrency(d), getCurrencyUnit(res))

    private fun toCurrency(f: Float): String = formatter.format(f.toDouble()).replace(',', '.')

    fun format(res: Resources, f: Float): String =
        String.format("%s %s", toCurrency(f), getCurrencyUnit(res))

    private fun toCurrency(i: Int): String = formatter.format(i.toLong()).replace(',', '.')

    fun format(res: Resources, i: Int): String =
        String.format("%s %s", toCurrency(i), getCurrencyUnit(res))

    private fun toCurrency(l: Long): String = formatter.format(l).replace(',', '.')

    fun format(res: Resources, l: Long): String =
        String.format("%s %s", toCurrency(l), getCurrencyUnit(res))

    private fun getCurrencyUnit(resources: Resources): String =
        resources.getString(CURRENCY_UNIT)

    /**
     * Empty text and any text that fails to parse both give 0.0. For example, "1.234.567" produced
     * by format throws NumberFormatException here and returns 0.0.
     */
    fun getDouble(money: String): Double {
        return try {
            if (!TextUtils.isEmpty(money))
                money.toDouble() else 0.0
        } catch (e: Exception) {
            0.0
        }
    }
}
