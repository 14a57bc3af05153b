/*
 * Shows a non-cancellable membership notice whose texts depend on a type string held in the
 * fragment arguments. getInstance stores the type under a private key, and both initView and the
 * cancel click read it back with requireArguments. That call throws if the fragment was built
 * without arguments, so instances must come from getInstance. Only TYPE_REQUIRE_MEMBERSHIP
 * replaces the texts and makes both buttons visible. Any other type, null included, keeps the
 * layout's own texts and visibility. Both buttons end by dismissing with state loss allowed.
 */
package com.brivevex.app.ui.base.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.brivevex.app.R
import com.brivevex.app.databinding.DialogFacilityMembershipNoticeBinding

class EvChargingMemberShipDialog : DialogFragment() {
    interface EvChargingMemberShipDialogListener {
    }

    var evChargingListener: EvChargingMemberShipDialogListener? = null

    private fun initView(binding: DialogFacilityMembershipNoticeBinding) {
        // The == comparison accepts a null type, which just fails the check and leaves the layout
        // defaults.
        if (requireArguments().getString(DIALOG_TYPE) == TYPE_REQUIRE_MEMBERSHIP) {
            binding.contentTextView.text = getString(R.string.facility_dialog_membership_notice)
            binding.titleTextView.text = getString(R.string.facility_dialog_membership_content)
            binding.cancelButton.text =
                getString(R.string.facility_dialog_membership_btn_continue)
            binding.okButton.text = getString(R.string.facility_dialog_membership_btn_exit)
            binding.cancelButton.visibility = View.VISIBLE
            binding.okButton.visibility = View.VISIBLE
        }
        binding.okButton.setOnClickListener {
            // Allowing state loss lets the dismissal go through even after the host activity has
            // saved its state.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            try {
                // The type is read again at click time from the arguments, not captured when the
                // view was built.
                when (requireArguments().getString(DIALOG_TYPE)) {
                    TYPE_REQUIRE_MEMBERSHIP -> {
                    }
                }
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                // Exceptions from the click are printed, and the dialog may then stay open.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        val binding: DialogFacilityMembershipNoticeBinding = DialogFacilityMembershipNoticeBinding.inflate(
            layoutInflater
        )
        initView(binding)
        builder.setView(binding.root)
        val dialog: Dialog = builder.create()
        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Turning off cancel and cancel-on-outside-touch means back presses and taps outside are
        // ignored, so only the buttons close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {
        const val TYPE_REQUIRE_MEMBERSHIP: String = "TYPE_REQUIRE_MEMBERSHIP"
        /**
         * This is the arguments key for the type; callers pass only the value, through
         * getInstance.
         */
        private const val DIALOG_TYPE: String = "evCharging_MEMBERSHIP_DIALOG_TYPE"

        @JvmStatic
        fun getInstance(dialogType: String?): EvChargingMemberShipDialog {
            val fragment: EvChargingMemberShipDialog = EvChargingMemberShipDialog()
            val args = Bundle()
            args.putString(DIALOG_TYPE, dialogType)
            fragment.arguments = args
            return fragment
        }
    }
}
