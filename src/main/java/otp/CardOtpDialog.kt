package otp

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * Asks for a code (the card's OTP or CVV): title, message, hint, length limits and input type come
 * from the arguments under the payment_otp_dialog_ keys. Confirming sends the code under
 * "payment_otp_dialog_data" as the fragment result "payment_otp_dialog_key"; it is enabled once the
 * code has the minimum length.
 */
class CardOtpDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val minLength = args.getInt("payment_otp_dialog_min_length", 1)
        val maxLength = args.getInt("payment_otp_dialog_max_length", Int.MAX_VALUE)
        val input = EditText(requireContext()).apply {
            hint = args.getString("payment_otp_dialog_hint")
            inputType = args.getInt("payment_otp_dialog_input_type", InputType.TYPE_CLASS_TEXT)
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("payment_otp_dialog_title"))
            .setMessage(args.getString("payment_otp_dialog_message"))
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setFragmentResult("payment_otp_dialog_key", bundleOf("payment_otp_dialog_data" to input.text.toString()))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            ok.isEnabled = input.length() >= minLength
            input.doAfterTextChanged { ok.isEnabled = (it?.length ?: 0) >= minLength }
        }
        return dialog
    }
}
