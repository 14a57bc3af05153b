/*
 * Runs one fixed UI action on the confirm fragment each time it is invoked; the kind given at
 * construction picks the action. Terms kinds first emit on termsSubject and then set the terms
 * checkbox, so subscribers get the value before the box changes. Warning kinds show a bubble on
 * the verify dialog and do nothing when no dialog is open.
 */
package app.payment.callbacks

import androidx.appcompat.widget.AppCompatCheckBox
import app.binding.DialogPaymentVerifyBinding
import app.payment.confirm.PaymentConfirmFragment
import app.payment.DrawableResources
import app.payment.StringIds

/**
 * No-argument actions on the confirm fragment, chosen by kind. Any kind above 6 clicks the verify
 * dialog's download button again (the storage permission it waited for was granted).
 */
class FragmentActionFunction(
    private val fragment: PaymentConfirmFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val dialog = fragment.verifyDialog
                // If there is no dialog, or the dialog has no bubble view, the message is dropped
                // without any notice.
                if (dialog != null) {
                    val icon = DrawableResources.ic_warning_bubble
                    val message = fragment.getString(StringIds.text_qr_code_download_failure)
                    dialog.bubbleView?.show(icon, message)
                }
            }
            // Kinds 1, 2 and 4 all check the box, but kind 1 emits false while kinds 2 and 4 emit
            // true.
            1 -> {
                fragment.termsSubject.onNext(false)
                (fragment.binding.termsLayout.termsCheckBox as AppCompatCheckBox).isChecked = true
            }
            2 -> {
                fragment.termsSubject.onNext(true)
                (fragment.binding.termsLayout.termsCheckBox as AppCompatCheckBox).isChecked = true
            }
            // Kinds 3 and 5 only uncheck the box and emit nothing on termsSubject.
            3 -> {
                (fragment.binding.termsLayout.termsCheckBox as AppCompatCheckBox).isChecked = false
            }
            4 -> {
                fragment.termsSubject.onNext(true)
                (fragment.binding.termsLayout.termsCheckBox as AppCompatCheckBox).isChecked = true
            }
            5 -> {
                (fragment.binding.termsLayout.termsCheckBox as AppCompatCheckBox).isChecked = false
            }
            6 -> {
                val dialog = fragment.verifyDialog
                if (dialog != null) {
                    val icon = DrawableResources.ic_warning_bubble
                    val message = fragment.getString(StringIds.text_app2app_failed_to_open_app)
                    dialog.bubbleView?.show(icon, message)
                }
            }
            else -> {
                // As with the bubble kinds, nothing happens when the verify dialog is closed.
                val dialog = fragment.verifyDialog
                if (dialog != null) {
                    dialog.binding.btnDownloadQrCode.performClick()
                }
            }
        }
    }
}
