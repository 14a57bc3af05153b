/*
 * Writes a Double under a double-typed key in the plugin's preferences DataStore, suspending until
 * the edit completes.
 */
package io.flutter.plugins.sharedpreferences

import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun SharedPreferencesPlugin.setDoubleValue(
  key: String,
  value: Double,
) {
  val dataKey = doublePreferencesKey(key)
  context.sharedPreferencesDataStore.edit { preferences ->
    preferences[dataKey] = value
  }
}
