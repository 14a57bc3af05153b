/*
 * Shows an alert dialog whose title, message and button labels come from its arguments under the
 * companion keys. Pressing either button dismisses the dialog and sends an empty fragment result
 * under the matching positive or negative key. The negative button appears only when its label is
 * non-blank. initDialog runs from onViewCreated, after the binding exists, and sizes the window to
 * 85% of the screen width.
 */
package vn.wellaren.paymentsdk.widget

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.Keep
import androidx.fragment.app.setFragmentResult
import common.BaseBindingDialogFragment
import vn.wellaren.paymentsdk.databinding.PyLayoutDialogFragmentBinding
import app.payment.mask.DialogBindingInflater

@Keep
class WellarenAlertDialogFragment : BaseBindingDialogFragment<PyLayoutDialogFragmentBinding>(DialogBindingInflater::inflateBinding) {
    /**
     * This and the other three getters return null when there are no arguments or the key is
     * absent, which leaves that text empty.
     */
    private fun getTitle(): CharSequence? {
        return arguments?.getCharSequence(WELLAREN_ALERT_DIALOG_FRAGMENT_TITLE)
    }

    private fun getMessage(): CharSequence? {
        return arguments?.getCharSequence(WELLAREN_ALERT_DIALOG_FRAGMENT_MESSAGE)
    }

    private fun getPositiveButtonTitle(): CharSequence? {
        return arguments?.getCharSequence(WELLAREN_ALERT_DIALOG_FRAGMENT_POSITIVE_TEXT)
    }

    private fun getNegativeButtonTitle(): CharSequence? {
        return arguments?.getCharSequence(WELLAREN_ALERT_DIALOG_FRAGMENT_NEGATIVE_TEXT)
    }

    private fun initDialog() {
        binding.container.visibility = View.VISIBLE
        binding.titleView.text = getTitle()
        binding.messageView.text = getMessage()
        binding.positiveButton.text = getPositiveButtonTitle()
        val negativeButtonTitle = getNegativeButtonTitle()
        // A null or blank label, for example "  ", hides the negative button, so only the positive
        // result can be sent.
        if (negativeButtonTitle != null && !negativeButtonTitle.isBlank()) {
            binding.negativeButton.visibility = View.VISIBLE
            binding.negativeButton.text = getNegativeButtonTitle()
            binding.negativeButton.setOnClickListener {
                // The dialog is dismissed first, then the result is posted under the negative key
                // with an empty bundle; listeners tell the buttons apart only by key.
                dismiss()
                setFragmentResult(WELLAREN_ALERT_DIALOG_FRAGMENT_NEGATIVE_KEY, Bundle())
            }
        } else {
            binding.negativeButton.visibility = View.GONE
        }

        binding.positiveButton.setOnClickListener {
            dismiss()
            setFragmentResult(WELLAREN_ALERT_DIALOG_FRAGMENT_POSITIVE_KEY, Bundle())
        }

        // The dialog window must exist, or this throws. On a 1080 px wide screen the width becomes
        // 918 px, and the height wraps the content.
        requireNotNull(dialog?.window).apply {
            setLayout(
                (getScreenWidth(this) * 0.85).toInt(), // 85% screen width
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    }

    /**
     * Returns the full display width in pixels of the display the window is on.
     */
    fun getScreenWidth(window: Window): Int {
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not dismiss the dialog, so only the two buttons
        // close it.
        isCancelable = false
        initDialog()
    }

    /**
     * The first four keys name the argument entries a caller fills in; the last two are the
     * fragment result keys the buttons send.
     */
    companion object {
        const val WELLAREN_ALERT_DIALOG_FRAGMENT_TITLE: String = "payment_otp_dialog_title"
        const val WELLAREN_ALERT_DIALOG_FRAGMENT_MESSAGE: String = "payment_otp_dialog_message"
        const val WELLAREN_ALERT_DIALOG_FRAGMENT_POSITIVE_TEXT: String = "payment_otp_dialog_positive_text"
        const val WELLAREN_ALERT_DIALOG_FRAGMENT_NEGATIVE_TEXT: String = "payment_otp_dialog_negative_text"
        const val WELLAREN_ALERT_DIALOG_FRAGMENT_POSITIVE_KEY: String = "py_alert_dialog_fragment_positive_key"
        const val WELLAREN_ALERT_DIALOG_FRAGMENT_NEGATIVE_KEY: String = "py_alert_dialog_fragment_negative_key"
    }
}
