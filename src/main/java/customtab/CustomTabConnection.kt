package customtab

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsSession

/**
 * The Custom Tabs connection of one payment page opened in the browser: the client once one is
 * bound, and the session the page's tab reports to (none while no client is bound).
 */
class CustomTabConnection(val activity: Activity, val uri: Uri) {
    var client: CustomTabsClient? = null
    var session: CustomTabsSession? = null
}
