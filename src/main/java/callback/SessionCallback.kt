package callback

import androidx.browser.customtabs.CustomTabsCallback

/**
 * Hears the navigation events of a payment page's Custom Tab; kind says which screen opened it.
 * The payment result comes back through the app's redirect, so the events change nothing.
 */
class SessionCallback(val kind: Int) : CustomTabsCallback()
