/*
 * Dialog that collects a phone number, requests an OTP for it and, on success, opens KYCActivity
 * on the OTP screen. The save button subscribes to the view model's interactor itself, handing it
 * the view model's consumer, error handler and disposables. The view model then reports back
 * through loading, otpState and messageEvent, which onViewCreated observes. Error codes select one
 * of three paths: an inline message, a message dialog, or a failure dialog whose button dials the
 * hotline. The view model is created in onCreate, so it exists by the time onViewCreated wires up
 * the observers.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.inputphone.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.brivevex.app.R
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.databinding.DialogInputPhoneNumberBinding
import com.brivevex.app.ui.base.BaseActivity
import com.brivevex.app.ui.feature.tabhome.evoucher.DialogNotice
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KYCActivity
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.inputphone.viewmodel.InputPhoneNumberViewModel
import java.util.regex.Pattern

class InputPhoneNumberDialogFragment : DialogFragment() {

    /**
     * Every use goes through ?., so clicks and observers silently do nothing if it is null.
     */
    private var viewModel: InputPhoneNumberViewModel? = null
    /**
     * Assigned in onCreateView; setEvent and the observers read it only afterwards, in
     * onViewCreated.
     */
    lateinit var binding: DialogInputPhoneNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so it outlives configuration changes for as long as the dialog
        // fragment itself.
        viewModel = ViewModelProvider(this)[InputPhoneNumberViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before content is attached, and onCreateDialog runs
        // before the view from onCreateView is set on the dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogInputPhoneNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            // Make dialog occupy the full screen width
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            // Transparent window background
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setEvent()

        viewModel?.loading?.observe(viewLifecycleOwner) { isLoading ->
            val baseActivity = activity as? BaseActivity
            if (isLoading == true) {
                baseActivity?.showProgressDialog()
            } else {
                baseActivity?.hideProgressDialog()
            }
        }

        viewModel?.otpState?.observe(this) {
            when (it) {
                is InputPhoneNumberViewModel.GenerateOtpState.Error -> {
                    viewModel?.loading?.value = false
                    // A 422 writes the message into messageTextView in the error colour and keeps
                    // the dialog open so the number can be corrected. A 938 or 500 shows the
                    // message through DialogUtils. Any other code opens the failure dialog with
                    // the hotline.
                    when (it.errorCode) {
                        ERROR_UNPROCESSABLE_ENTITY -> {
                            binding.messageTextView.setText(it.message)
                            binding.messageTextView.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.error_color
                                )
                            )
                        }
                        ERROR_DATA_NOT_FOUND,ERROR_SERVER -> {
                            DialogUtils.showMessage(requireActivity(), it.message)
                        }
                        else -> {
                            showSendOtpFailed()
                        }
                    }
                }

                is InputPhoneNumberViewModel.GenerateOtpState.Success -> {
                    // The phone number is read from the edit text when the success arrives, not
                    // when the request was sent. The update flag is always false from this entry
                    // point.
                    dismiss()
                    startActivity(
                        KYCActivity.newIntent(
                            requireContext(),
                            KYCActivity.SCREEN_OTP,
                            binding.phoneEditText.text.toString(),
                            false,
                        )
                    )
                }
            }
        }
        viewModel?.messageEvent?.observe(this) {
            // messageEvent may carry either a string resource id or literal text; the two type
            // checks pick the matching Toast.makeText overload, and any other type is ignored.
            if (it is Int) {
                Toast.makeText(
                    requireContext(),
                    it,
                    Toast.LENGTH_SHORT
                ).show()
            }
            if (it is String) {
                Toast.makeText(
                    requireContext(),
                    it,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Builds the failure dialog from dialog_confirm_has_header, hides its close icon and turns the
     * right button into a tap-to-dial hotline.
     */
    private fun showSendOtpFailed() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_confirm_has_header, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!
        val tvContent = view.findViewById<TextView>(R.id.tvContent)!!
        val imgState = view.findViewById<ImageView>(R.id.imgRedeemState)!!
        tvTitle.text = getString(R.string.verify_failed)
        val priceStr = getString(R.string.dialog_failure_verify_content)
        val priceSpan = SpannableStringBuilder(priceStr)
        // Bolds the last three characters of the content string, whatever they are.
        priceSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            priceSpan.length - 3,
            priceSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContent.text = priceSpan
        val tvRegisterWarrantyProducts = view.findViewById<TextView>(R.id.buttonRight)!!
        val phoneWithRedeem = getString(R.string.hotline_register_common)
        // Splits an all-digit string into a leading group and two trailing groups of four, so
        // "12345678901" becomes "123 4567 8901". Text shorter than nine digits, or containing
        // non-digits, stays unchanged.
        val formattedPhone = Pattern.compile("^(\\d+)(\\d{4})(\\d{4})$")
            .matcher(phoneWithRedeem)
            .replaceAll("$1 $2 $3")
        tvRegisterWarrantyProducts.text = formattedPhone
        val tvCancel = view.findViewById<TextView>(R.id.buttonLeft)!!
        tvCancel.setText(R.string.cancel)
        val btnClose = view.findViewById<ImageView>(R.id.btnClose)!!;
        btnClose.visibility = View.GONE;
        imgState.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_redeem_voucher_fail
            )
        )
        builder.setView(view)
        val dialog = builder.create()
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        // The dial URI uses the unformatted resource string, so the display spacing never reaches
        // the tel: URI. ACTION_DIAL opens the dialer without placing the call, and this dialog
        // stays open.
        tvRegisterWarrantyProducts.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data =
                Uri.parse("tel:" + getString(R.string.hotline_register_common))
            startActivity(intent)
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do not close it; only the cancel button dismisses it.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun setEvent() {
        binding.phoneEditText.requestFocus();

        binding.saveButton.setOnClickListener {
            viewModel?.let { viewModel ->
                val phoneNumber = binding.phoneEditText.text.toString()
                viewModel.kycInteractor.requestPhoneOtp(phoneNumber)
                    .doOnSubscribe {
                        // Posting true makes the loading observer show the progress dialog.
                        // doFinally then runs after completion, error or disposal.
                        viewModel.loading.postValue(true)
                    }
                    .doFinally {
                        viewModel.resetLoadingAction()
                    }
                    .subscribe(viewModel.consumerWrapper, viewModel.errorFunction)
                    .let(viewModel.disposables::add)
            }
        }
    }

    private fun showDialog(
        title: String?,
        message: String,
        listener: DialogNotice.IOnDismissListener? = null,
    ) {
        val dialog =
            DialogNotice(requireContext(), R.drawable.ic_e_survey, title, message).apply {
                listener?.let {
                    dismissListener = it
                }
                this.setCancelable(false)
            }
        dialog.show()
    }

    companion object {
        const val TAG = "SurveyDialogFragment"

        const val ERROR_UNPROCESSABLE_ENTITY = 422
        const val ERROR_DATA_NOT_FOUND = 938
        const val ERROR_SERVER = 500
    }
}
