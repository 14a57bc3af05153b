/*
 * Property delegates backed by SharedPreferences: AnyPreference keeps any value as a Gson JSON
 * string under its key, and BooleanPreference keeps a flag with a default. Each read goes to the
 * preference file, so the delegate caches nothing, and each write is applied asynchronously.
 */
package app.storage

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept as JSON under one key; null removes the key.
 */
class AnyPreference<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val gson: Gson,
    private val type: Type
) : ReadWriteProperty<Any, T?> {

    /**
     * A missing key reads as null without calling Gson.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T? =
        preferences.getString(key, null)?.let { gson.fromJson<T>(it, type) }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        // Null removes the key instead of storing JSON null, so the next read returns null.
        if (value == null) {
            preferences.edit().remove(key).apply()
        } else {
            preferences.edit().putString(key, gson.toJson(value, type)).apply()
        }
    }
}

/**
 * A flag kept under one key.
 */
class BooleanPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
