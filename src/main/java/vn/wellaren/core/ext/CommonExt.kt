/*
 * Small helpers for null handling, logged exception catching, URL query encoding and building a
 * Context with a chosen locale.
 */
package vn.wellaren.core.ext

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.net.URLEncoder
import java.util.Locale
import vn.wellaren.core.util.Ln
import vn.wellaren.core.util.Optional
import vn.wellaren.model.Language

fun <T> T?.ifNull(function: () -> Unit, otherwise: (T) -> Unit) {
    if (this == null) {
        function()
    } else {
        otherwise(this)
    }
}

/**
 * Exceptions from body are logged via Ln.d and passed to otherwise when it is given; Errors still
 * propagate.
 */
inline fun tryBlock(body: () -> Unit, noinline otherwise: ((Exception) -> Unit)? = null) {
    try {
        body()
    } catch (e: Exception) {
        Ln.d(e)
        otherwise?.let {
            otherwise(e)
        }
    }
}

fun <T> T.asOptional(): Optional<T?> = Optional(this)

fun <T> List<T>?.orEmpty(): List<T> = this ?: ArrayList()

fun Double?.orZero(): Double = this ?: 0.0

/**
 * Keys and values are form-encoded as UTF-8 and joined as key=value pairs with &; an empty map
 * gives an empty string.
 */
fun Map<String, String>.toEncodedUrl(): String = map {
    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
}.joinToString("&")

fun Context.wrap(language: Language = Language.VIETNAMESE): Context {
    Locale.setDefault(language.locale)
    // mutableSetOf keeps insertion order, so the chosen locale stays first and device locales
    // equal to it are dropped.
    val localeSet = mutableSetOf(language.locale)
    LocaleList.getDefault().apply {
        repeat(size()) { index -> localeSet.add(get(index)) }
    }
    resources.configuration.apply {
        val configuration = Configuration(this)
        configuration.setLocales(LocaleList(*localeSet.toTypedArray()))
        return createConfigurationContext(configuration)
    }
}
