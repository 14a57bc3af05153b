/*
 * Runs one of several QR-screen actions on a QrCodeFragment, chosen by kind at construction and
 * given an untyped argument. Kind 0 forwards a selected app, and 1 opens this app's system
 * settings page. Kind 2 shows a download-failure snackbar, and 3 renders the QR frame to a bitmap
 * paired with a write-permission flag. Any other kind hides the QR and app-list views.
 */
package app.home.payment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.binding.PaymentQrCodeBinding
import app.payment.DrawableResources
import app.payment.StringIds
import app.payment.mask.TabItem
import app.qr.QrCodeFragment
import vn.wellaren.core.ext.gone
import vn.wellaren.paymentsdk.data.model.SupportedApp

/** Dispatches the QR screen's interaction callbacks, selected by [kind]. */
internal class QrCodeActionHandler(
    private val owner: QrCodeFragment,
    private val kind: Int
) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        val dispatcher by owner.lazyDispatcher
        return when (kind) {
            // A null app is ignored, and only a non-null SupportedApp reaches the dispatcher. An
            // argument of any other type throws ClassCastException.
            0 -> {
                val app = p1 as SupportedApp?
                if (app != null) dispatcher.onNext(app)
                Unit
            }
            1 -> {
                owner.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .apply { data = Uri.fromParts("package", owner.context?.packageName, null) })
                Unit
            }
            2 -> {
                owner.snackBar?.show(DrawableResources.ic_warning_bubble,
                    owner.getString(StringIds.text_qr_code_download_failure))
                Unit
            }
            // Below API 29 (Q), the first value reports whether WRITE_EXTERNAL_STORAGE is granted.
            // From Q on it is always true, and the bitmap is produced in both cases.
            3 -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                var hasPermission = true
                if (ContextCompat.checkSelfPermission(owner.requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false
                }
                // The bitmap takes layoutQrFrame's current width and height, so this must run
                // after layout. A size of 0 makes Bitmap.createBitmap throw
                // IllegalArgumentException.
                val bitmap = owner.binding
                    .layoutQrFrame.let { it.width to it.height }.run {
                        Bitmap.createBitmap(first, second, Bitmap.Config.ARGB_8888)
                    }
                // The frame is drawn into the bitmap through a Canvas before the pair is returned.
                Canvas(bitmap).also { owner.binding
                    .layoutQrFrame.draw(it) }
                Pair(hasPermission, bitmap)
            } else {
                val bitmap = owner.binding
                    .layoutQrFrame.let { it.width to it.height }.run {
                        Bitmap.createBitmap(first, second, Bitmap.Config.ARGB_8888)
                    }
                Canvas(bitmap).also { owner.binding
                    .layoutQrFrame.draw(it) }
                Pair(true, bitmap)
            }
            else -> {
                // Hides six views, and nothing here makes them visible again.
                val tab = p1 as TabItem?
                owner.binding.layoutQrFrame.apply { this.gone() }
                owner.binding.layoutShareDownload.apply { this.gone() }
                owner.binding.layoutListDirectlyApps.apply { this.gone() }
                owner.binding.rcvDirectlyApps.apply { this.gone() }
                owner.binding.layoutListScanApps.apply { this.gone() }
                owner.binding.rcvScanQrApps.apply { this.gone() }
                Unit
            }
        }
    }
}
