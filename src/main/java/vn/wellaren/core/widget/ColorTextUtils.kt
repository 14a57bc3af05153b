/*
 * Turns integer text color codes into resolved ARGB color ints. Three codes map to fixed color
 * resources and the rest to theme attributes. getColor dispatches on the code. The theme lookups
 * resolve an attribute into a TypedValue and, when the theme lacks it, fall back to a color
 * resource, to the main color, or to white.
 */
package vn.wellaren.core.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import vn.wellaren.core.R

@Keep
enum class ColorTextUtils(val code: Int) {
    TEXT_NORMAL(0x00),
    TEXT_LIGHT(0x01),
    TEXT_WHITE(0x02),
    TEXT_MAIN(0x03),
    TEXT_HIGHLIGHT(0x04),
    TEXT_TOOLBAR_TITLE(0x05),
    TEXT_TOOLBAR_SUBTITLE(0x06);

    @Keep
    companion object {

        @JvmStatic
        @ColorInt
        fun getColor(context: Context, textCode: Int): Int {
            // Resource branches yield a color resource ID that let resolves through
            // getResourceColor. Theme branches return from the function directly and skip let.
            // Unknown codes fall back to black, e.g. code 9 gives py_colorBlack.
            return when (textCode) {
                TEXT_NORMAL.code -> R.color.py_colorBlack
                TEXT_LIGHT.code -> R.color.py_colorLight
                TEXT_WHITE.code -> R.color.py_colorWhite
                TEXT_MAIN.code -> return getThemeMainColor(context)
                TEXT_HIGHLIGHT.code -> return getThemeHighlightColor(context)
                TEXT_TOOLBAR_TITLE.code -> return getThemeToolbarTitleColor(context)
                TEXT_TOOLBAR_SUBTITLE.code -> return getThemeToolbarSubtitleColor(context)
                else -> R.color.py_colorBlack
            }.let { getResourceColor(context, it) }
        }

        @JvmStatic
        @ColorInt
        fun getResourceColor(
            context: Context,
            @ColorRes colorRes: Int
        ): Int {
            return ContextCompat.getColor(context, colorRes)
        }

        @JvmStatic
        @ColorInt
        fun getThemeHighlightColor(context: Context): Int {
            val typedValue = TypedValue()
            val theme = context.theme
            // Falls back to the main color, which itself falls back to py_colorPrimary, giving
            // three levels of fallback.
            return if (theme.resolveAttribute(R.attr.py_colorHighlight, typedValue, true)) {
                // data is used as the color directly. Passing true makes references resolve to
                // their final value first.
                typedValue.data
            } else getThemeMainColor(context)
        }

        @JvmStatic
        @ColorInt
        fun getThemeMainColor(context: Context): Int {
            val typedValue = TypedValue()
            val theme: Resources.Theme = context.theme
            return if (theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)) {
                typedValue.data
            } else getResourceColor(context, R.color.py_colorPrimary)
        }

        @JvmStatic
        @ColorInt
        fun getThemeToolbarSubtitleColor(context: Context): Int {
            val typedValue = TypedValue()
            val theme: Resources.Theme = context.theme
            return if (theme.resolveAttribute(R.attr.py_colorToolbarSubtitle, typedValue, true)) {
                typedValue.data
            } else Color.WHITE
        }

        @JvmStatic
        @ColorInt
        fun getThemeToolbarTitleColor(context: Context): Int {
            val typedValue = TypedValue()
            val theme: Resources.Theme = context.theme
            // Same lookup as the subtitle color, on the title attribute, and also falls back to
            // white.
            return if (theme.resolveAttribute(R.attr.py_colorToolbarTitle, typedValue, true)) {
                typedValue.data
            } else Color.WHITE
        }
    }
}
