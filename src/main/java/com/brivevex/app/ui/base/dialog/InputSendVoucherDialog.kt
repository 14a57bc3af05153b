/*
 * Dialog fragment that asks for a voucher code and passes the trimmed text to its host activity.
 * onAttach takes the host as the OnClickGiveVoucher listener. onCreateDialog inflates the layout
 * and starts the OK button disabled. A text watcher enables it only while the field holds
 * non-blank text. OK reports the text to the listener and dismisses, while Cancel only dismisses.
 */
package com.brivevex.app.ui.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brivevex.app.R
import com.brivevex.app.databinding.DialogInputSendVoucherBinding

class InputSendVoucherDialog : DialogFragment() {
    /**
     * Stays null when the host activity does not implement OnClickGiveVoucher, in which case OK
     * just dismisses without reporting anything.
     */
    private var listener: OnClickGiveVoucher? = null

    interface OnClickGiveVoucher {
        fun onGiveVoucher(voucher: String?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is caught, so attaching to a non-implementing host leaves the listener
            // null instead of crashing.
            listener = context as OnClickGiveVoucher
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = layoutInflater
        val binding: DialogInputSendVoucherBinding = DialogInputSendVoucherBinding.inflate(inflater)

        // The field starts empty, so OK begins in its inactive state.
        isActiveButton(false, binding)

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Trimming keeps whitespace-only input such as "   " from enabling OK.
                val isFormatedNotEmpty = charSequence.toString().trim().isNotEmpty()
                if (isFormatedNotEmpty) {
                    isActiveButton(true, binding)
                } else {
                    isActiveButton(false, binding)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        }
        binding.voucherEditText.addTextChangedListener(textWatcher)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.okButton.setOnClickListener {
            // Uses the same trim as the enable check, so a blank entry cannot arrive here through
            // this button.
            listener?.onGiveVoucher(binding.voucherEditText.text.toString().trim())
            dismiss()
        }
        builder.setView(binding.root)

        val dialog = builder.create()
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Switches the button's background and text colour together with its clickable and enabled
     * flags, so its look always matches whether it responds.
     */
    fun isActiveButton(isActive: Boolean = false, binding: DialogInputSendVoucherBinding) {
        if (isActive) {
            binding.okButton.run {
                setBackgroundResource(R.drawable.button_border)
                setTextColor(Color.parseColor("#ffffff"))
                isClickable = true
                isEnabled = true
            }
        } else {
            binding.okButton.run {
                setBackgroundResource(R.drawable.button_inactive)
                setTextColor(Color.parseColor("#999999"))
                isClickable = false
                isEnabled = false
            }
        }
    }

    companion object {
        const val TAG = "InputSendVoucherDialog"

        @JvmStatic
        fun getInstance(): InputSendVoucherDialog {
            return InputSendVoucherDialog()
        }
    }

}
