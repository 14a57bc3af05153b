package app.payment.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * A dialog button of the confirm screen; kind 10 (the storage permission explanation's settings
 * button) opens the app's page in the system settings. No caller builds another kind.
 */
class DialogClickFunction(private val kind: Int, private val context: Context, private val fragment: Fragment) :
    (Any?) -> Any? {

    override fun invoke(dialog: Any?): Any? = when (kind) {
        10 -> fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
        else -> throw IllegalStateException("no dialog button step for kind $kind")
    }
}
