/*
 * Parses an HTML string into a Spanned, using the legacy-mode call on API 24 and above and the
 * deprecated call below it.
 */
package com.brivevex.app.common.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.toSpanned(): Spanned {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        return Html.fromHtml(this)
    }
}
