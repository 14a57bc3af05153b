/*
 * Shows a non-cancellable prompt about staying logged in. onCreateDialog inflates the binding, has
 * initView wire the two buttons and then places the view in an AlertDialog. A caller creates it
 * with getInstance, may assign confirmListener and then shows it. The listener is read only when a
 * button is clicked, so it can be set at any time before that.
 */
package com.brivevex.app.ui.base.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.brivevex.app.databinding.DialogConfirmStayLoggedInBinding
import com.brivevex.app.ui.feature.tabhome.HomeActivity

class ConfirmStayLoggedInDialog : DialogFragment() {
    fun interface StayLoggedInDialogListener {
        fun onStayLoggedIn()
    }

    /**
     * When this is null, the cancel button only dismisses, because the ?. call skips the callback.
     */
    var confirmListener: StayLoggedInDialogListener? = null

    private fun initView(binding: DialogConfirmStayLoggedInBinding) {
        binding.confirmButton.setOnClickListener {
            try {
                // Allowing state loss lets the dismissal go through even if the click arrives
                // after the host has saved its state.
                dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
        }
        binding.cancelButton.setOnClickListener {
            try {
                // The callback runs before the dismissal, and any exception from either is printed
                // rather than thrown.
                confirmListener?.onStayLoggedIn()
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        val binding: DialogConfirmStayLoggedInBinding = DialogConfirmStayLoggedInBinding.inflate(
            layoutInflater
        )
        initView(binding)
        builder.setView(binding.root)
        val dialog: Dialog = builder.create()
        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and taps outside cannot close the dialog, so the two buttons are the only
        // way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {

        @JvmStatic
        fun getInstance(): ConfirmStayLoggedInDialog {
            val fragment: ConfirmStayLoggedInDialog = ConfirmStayLoggedInDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
