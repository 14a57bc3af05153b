/*
 * Shows a non-cancellable membership, help or identity-check notice whose texts, button labels and
 * callback are chosen by a type string in the fragment arguments. getInstance stores the type.
 * initView picks one of four setups from it and then wires the buttons. The cancel button's
 * handler switches on the same type again to decide which listener to call before dismissing.
 * facilityListener is called only for TYPE_REGISTER_MEMBERSHIP_SUCCESS and kycListener only for
 * TYPE_KYC. A null or unknown type keeps the layout defaults, and its clicks only dismiss.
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

class FacilityMemberShipDialog : DialogFragment() {
    /**
     * Called from cancelButton in the success mode, where that button carries the success-continue
     * label.
     */
    interface FacilityMemberShipDialogListener {
        fun onMembershipRegistered()
    }

    /**
     * Called from cancelButton in the TYPE_KYC mode, where that button is labelled from
     * register_member_title.
     */
    interface OnKycListener {
        fun onKycRequired()
    }


    /**
     * Both listeners are plain fields rather than arguments, so they are null again if the system
     * recreates the fragment. The ?. calls then skip the callback and the tap only closes the
     * dialog.
     */
    var facilityListener: FacilityMemberShipDialogListener? = null

    var kycListener: OnKycListener? = null


    private fun initView(binding: DialogFacilityMembershipNoticeBinding) {
        // Each branch sets both texts and the visibility of both buttons. Only TYPE_HELP hides
        // okButton, which leaves cancelButton as the single close control.
        when (requireArguments().getString(DIALOG_TYPE)) {
            TYPE_REQUIRE_MEMBERSHIP -> {
                binding.contentTextView.text = getString(R.string.facility_dialog_membership_notice)
                binding.titleTextView.text = getString(R.string.facility_dialog_membership_content)
                binding.cancelButton.text =
                    getString(R.string.facility_dialog_membership_btn_continue)
                binding.okButton.text = getString(R.string.facility_dialog_membership_btn_exit)
                binding.cancelButton.visibility = View.VISIBLE
                binding.okButton.visibility = View.VISIBLE
            }

            TYPE_REGISTER_MEMBERSHIP_SUCCESS -> {
                binding.contentTextView.text =
                    getString(R.string.facility_dialog_membership_success_title)
                binding.titleTextView.text =
                    getString(R.string.facility_dialog_membership_success_content)
                binding.cancelButton.text =
                    getString(R.string.facility_dialog_membership_success_btn_continue)
                binding.okButton.text = getString(R.string.facility_dialog_membership_success_btn_exit)
                binding.cancelButton.visibility = View.VISIBLE
                binding.okButton.visibility = View.VISIBLE
            }

            TYPE_HELP -> {
                binding.contentTextView.text = getString(R.string.facility_dialog_help_title)
                binding.titleTextView.text = getString(R.string.facility_dialog_help_content)
                // okButton keeps its layout label here because this branch hides it.
                binding.cancelButton.text = getString(R.string.facility_dialog_help_btn_close)
                binding.cancelButton.visibility = View.VISIBLE
                binding.okButton.visibility = View.GONE
            }
            TYPE_KYC -> {
                binding.contentTextView.text =
                    getString(R.string.facility_dialog_membership_success_title)
                binding.titleTextView.text = getString(R.string.kyc_require)
                binding.cancelButton.text =
                    getString(R.string.register_member_title)
                binding.okButton.text = getString(R.string.facility_dialog_membership_btn_exit)
                binding.cancelButton.visibility = View.VISIBLE
                binding.okButton.visibility = View.VISIBLE
            }
        }
        // For every type, okButton only dismisses, and any exception from it is dropped silently.
        binding.okButton.setOnClickListener {
            try {
                when (requireArguments().getString(DIALOG_TYPE)) {
                    TYPE_REQUIRE_MEMBERSHIP -> {
                    }
                }
                dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
        }
        binding.cancelButton.setOnClickListener {
            try {
                // The type is read again at click time, so the callback always matches the type
                // that is stored in the arguments.
                when (requireArguments().getString(DIALOG_TYPE)) {
                    TYPE_REQUIRE_MEMBERSHIP -> {
                    }

                    TYPE_HELP -> {
                    }

                    TYPE_REGISTER_MEMBERSHIP_SUCCESS -> {
                        facilityListener?.onMembershipRegistered()
                    }
                    // kycListener runs before the dismissal. If the listener throws, the trace is
                    // printed and the dialog stays open.
                    TYPE_KYC -> {
                        kycListener?.onKycRequired()
                    }
                }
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
        val binding: DialogFacilityMembershipNoticeBinding = DialogFacilityMembershipNoticeBinding.inflate(
            layoutInflater
        )
        initView(binding)
        builder.setView(binding.root)
        val dialog: Dialog = builder.create()
        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancelling disabled, back presses and taps outside do nothing, so the chosen mode's
        // buttons are the only exits.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {
        const val TYPE_REQUIRE_MEMBERSHIP: String = "TYPE_REQUIRE_MEMBERSHIP"
        const val TYPE_REGISTER_MEMBERSHIP_SUCCESS: String = "TYPE_REGISTER_MEMBERSHIP_SUCCESS"
        const val TYPE_HELP: String = "TYPE_HELP"
        const val TYPE_KYC: String = "TYPE_KYC"
        /**
         * This is the arguments key for the type, and it differs from the key used by
         * EvChargingMemberShipDialog.
         */
        private const val DIALOG_TYPE: String = "FACILITY_MEMBERSHIP_DIALOG_TYPE"

        @JvmStatic
        fun getInstance(type : String?): FacilityMemberShipDialog {
            val fragment = FacilityMemberShipDialog()
            val args = Bundle()
            args.putString(DIALOG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
