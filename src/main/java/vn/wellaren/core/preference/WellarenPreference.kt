package vn.wellaren.core.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * One named SharedPreferences file; subclasses hear about every key that changes.
 */
abstract class WellarenPreference(context: Context) {

    abstract fun getPreferenceName(): String

    val preference: SharedPreferences by lazy {
        context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE).also {
            it.registerOnSharedPreferenceChangeListener(listener)
        }
    }

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key != null) onPreferenceChanged(key)
    }

    open fun onPreferenceChanged(key: String) {}
}
