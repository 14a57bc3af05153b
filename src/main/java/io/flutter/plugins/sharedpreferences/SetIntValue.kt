/*
 * Writes a Long value under a long-typed key in the plugin's preferences DataStore, suspending
 * until the edit completes.
 */
package io.flutter.plugins.sharedpreferences

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

suspend fun SharedPreferencesPlugin.setIntValue(
  key: String,
  value: Long,
) {
  val dataKey = longPreferencesKey(key)
  context.sharedPreferencesDataStore.edit { preferences -> preferences[dataKey] = value }
}
