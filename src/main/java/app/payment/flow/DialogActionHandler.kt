/*
 * Runs one of three result-screen actions, picked by kind: opening this app's system settings
 * page, showing a download-failure bubble toast, or taking a snapshot of the invoice panel
 * together with a storage-permission flag. The first two return Unit and the third returns a Pair.
 */
package app.payment.flow

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.payment.DrawableResources
import app.payment.StringIds
import toast.BubbleToast
import wellaren.paymentsdk.result.PaymentResultFragment

class DialogActionHandler(private val fragment: PaymentResultFragment, private val kind: Int) :
    (Any) -> Any {
    override fun invoke(value: Any): Any =
        when (kind) {
            0 -> {
                // The package URI points the settings screen at this app's own details page.
                val intent =
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", fragment.context?.packageName, null)
                    )
                fragment.startActivity(intent)
            }
            1 -> {
                fragment.customToast?.apply {
                    val iconRes = DrawableResources.ic_warning_bubble
                    val text = fragment.getString(StringIds.text_qr_code_download_failure)
                    BubbleToast.show(this, iconRes, text)
                }
                // Unit is returned even when customToast is null, in which case no toast is shown.
                Unit
            }
            else -> {
                // Before Android Q, writing images needs WRITE_EXTERNAL_STORAGE, so the flag
                // follows that grant. From Q on it is always true.
                val shouldUpdate =
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q)
                        ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    else true

                // Render the invoice view into a bitmap
                val invoiceView = fragment.binding.panel.layoutInvoiceInfo
                // The bitmap takes the panel's current laid-out size, and Bitmap.createBitmap
                // throws if either dimension is zero.
                val bitmap = Bitmap.createBitmap(invoiceView.width, invoiceView.height, Bitmap.Config.ARGB_8888)
                invoiceView.draw(Canvas(bitmap))

                Pair(shouldUpdate, bitmap)
            }
        }
}
