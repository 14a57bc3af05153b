/*
 * Turns permission results into UI on the confirm fragment or into an emission on its subject, and
 * always returns Unit. The kind given at construction decides which of the two happens.
 */
package app.payment.callbacks

import android.content.Context
import app.payment.confirm.PaymentConfirmFragment
import app.payment.DrawableResources
import app.payment.StringIds
import vn.wellaren.core.R
import vn.wellaren.core.widget.WellarenAlertDialog

/**
 * Kind 0 takes a Boolean. True shows a dialog explaining the storage permission with a settings
 * button, and false only shows the download-failure toast. Any other kind forwards the required
 * info dialog's map to requestPermissionSubject (the presenter sends it with the payment request).
 */
class PermissionDialogFunction(private val fragment: PaymentConfirmFragment,
                               private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                if (p1 as Boolean) {
                    val context: Context = fragment.requireContext()
                    // Closing the dialog runs FragmentActionFunction kind 0, which shows the same
                    // download-failure bubble that the false branch shows directly.
                    val onClose = FragmentActionFunction(fragment, 0)
                    WellarenAlertDialog.Builder(fragment.requireContext())
                            .setConfirmMode(true)
                            .setTitle(context.getString(StringIds.text_payment_sdk_title))
                            .setMessage(context.getString(StringIds.permission_write_ext_storage_explanation))
                            .setNegativeButtonTitle(fragment.requireContext().getString(R.string.py_text_close))
                            .setPositiveButtonTitle(fragment.getString(StringIds.text_settings))
                            .setPositiveButtonListener(DialogClickFunction(10, context, fragment))
                            .setNegativeButtonListener(CallbackFunction(onClose, 11))
                            .create()
                            .show()
                } else {
                    val dialog = fragment.verifyDialog
                    // If no verify dialog is open or it has no bubble view, the failure passes
                    // without a message.
                    if (dialog != null) {
                        val icon = DrawableResources.ic_warning_bubble
                        val message = fragment.getString(StringIds.text_qr_code_download_failure)
                        dialog.bubbleView?.show(icon, message)
                    }
                }
            }
            else -> {
                // A value that is not a Map throws ClassCastException; its keys and values are
                // forwarded without checks.
                val granted = p1 as Map<Any?, Any?>
                fragment.requestPermissionSubject.onNext(granted)
            }
        }
        return Unit
    }

}
