package vn.wellaren.core.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * One named SharedPreferences file. The SDK's own writes are not reported to onPreferenceChanged:
 * its last screens (pay at a store, the payment result) set finish-sdk as they open, so that back
 * then finishes the SDK, and reporting that write closed them at once (the bill code and the
 * result never stayed on screen, and a close tap still pending reached the next payment's listener).
 */
abstract class WellarenPreference(context: Context) {

    abstract fun getPreferenceName(): String

    val preference: SharedPreferences by lazy {
        context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
    }

    open fun onPreferenceChanged(key: String) {}
}
