/*
 * Routes one callback of the transfer fragment by the type fixed at construction: type 0 opens the
 * system app-details settings page for this app's package, type 1 shows a short toast that saving
 * the QR failed, and any other type returns a Pair of a permission flag and the fragment's
 * captureLayout() result. The argument passed to invoke is never read, and the first two branches
 * return Unit.
 */
package app.pay.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.payment.R
import app.payment.transfer.PayTransferFragment as PaymentProgressFragment

/* Handles the fragment's dialog and permission callbacks, chosen by type. */
class PayFragmentClickHandler(val fragment: PaymentProgressFragment, val type: Int) : (Any) -> Any {

    override fun invoke(`object`: Any): Any {
        when (type) {
            0 -> {
                val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val context = fragment.context
                settingsIntent.setData(Uri.fromParts("package", context?.packageName, null))
                fragment.startActivity(settingsIntent)
                return Unit
            }
            1 -> {
                val toast = Toast.makeText(
                    fragment.contextLazy.value,
                    fragment.getString(R.string.text_qr_pay_saved_qr_failure),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                return Unit
            }
            else -> {
                // Before API 29 saving to shared storage needs the write permission.
                if (Build.VERSION.SDK_INT < 29) {
                    return Pair(
                        ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ) == PackageManager.PERMISSION_GRANTED,
                        fragment.captureLayout()
                    )
                }
                // From API 29 on no permission check is made, so the flag is always true and only
                // the capture result varies.
                return Pair(true, fragment.captureLayout())
            }
        }
    }
}
