/*
 * Runs a six-box phone OTP entry screen. Text watchers move focus forward once a box holds one
 * character, and key listeners move focus back and clear the previous box on Delete. Confirm joins
 * the boxes and sends them, with the phone number taken from the arguments, through the
 * interactor's service. The result goes to the view model, whose otpState events this fragment
 * observes to show errors, restart the countdown or open a success dialog. A single CountDownTimer
 * keeps the resend button disabled until it finishes; each new start cancels the running one.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.view

import android.app.AlertDialog
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.brivevex.app.R
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.databinding.FragmentEnterOtpCodeBinding
import com.brivevex.app.ui.base.dialog.SubmitInfoDialog
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountViewModel
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KYCActivity
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KycInteractor
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.viewmodel.EnterOtpViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The fragment is also the focus listener of all six boxes, so any box that loses focus hides the
 * keyboard.
 */
class EnterOtpFragment : BaseMVVMFragment<FragmentEnterOtpCodeBinding, EnterOtpViewModel>(),
    View.OnFocusChangeListener {

    /**
     * Resolved against the host activity, so fragments in the same activity get the same instance.
     */
    private val shareViewModel: CreateAccountViewModel by lazy {
        ViewModelProvider(requireActivity())[CreateAccountViewModel::class.java]
    }
    /**
     * Filled from the "phone_number" argument; while it is null, confirm sends nothing.
     */
    private var phoneNumber: String? = null
    /**
     * Chooses the success flow: false continues to KYC, true returns result code 3 to the caller.
     */
    private var isPhoneUpdate: Boolean = false
    /**
     * Holds the running timer so a later start or stopCountDownTimer can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
    }

    override fun initView() {
        super.initView()
        setTextHeader(getString(R.string.title_verify_phone))
        isHideButtonSearch(true)
        isHideButtonNotification(true)
        binding.etFirstCode.onFocusChangeListener = this
        binding.etSecondCode.onFocusChangeListener = this
        binding.etThirdCode.onFocusChangeListener = this
        binding.etFourCode.onFocusChangeListener = this
        binding.etFifthCode.onFocusChangeListener = this
        binding.etSixthCode.onFocusChangeListener = this

        clearAllValueCode()
        // 120000 ms ticking every 1000 ms counts down about 120 whole seconds before resend is
        // enabled.
        val countDownMillis: Long = 120000
        startCountDownTimer(countDownMillis, false, null)
        // Arguments are read after the timer starts, because the timer does not use them.
        arguments?.let {
            phoneNumber = it.getString("phone_number")
            isPhoneUpdate = it.getBoolean("is_phone_update")
        }
    }

    /***
     * Clear all value code
     * */
    private fun clearAllValueCode() {
        // If setUpEditText's watchers are already attached, each clear fires them.
        // handleEditTextLen1 acts only on length 1, so clearing never moves focus forward, and an
        // empty sixth box keeps confirm disabled.
        binding.etFirstCode.text.clear()
        binding.etSecondCode.text.clear()
        binding.etThirdCode.text.clear()
        binding.etFourCode.text.clear()
        binding.etFifthCode.text.clear()
        binding.etSixthCode.text.clear()
        binding.etFirstCode.clearFocus()
        binding.etSecondCode.clearFocus()
        binding.etThirdCode.clearFocus()
        binding.etFourCode.clearFocus()
        binding.etFifthCode.clearFocus()
        binding.etSixthCode.clearFocus()
        binding.tvErrorMessage.visibility = View.GONE
        isActiveConfirmButton(false)
    }

    /**
     * Fires for every box. The focus hand-off helpers detach it briefly so that moving between
     * boxes does not hide the keyboard.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) hideKeyboard(v)
    }

    /**
     * Moves focus forward once a box holds exactly one character, e.g. typing "4" in the first box
     * focuses the second. The listener is removed during requestFocus so the first box's focus
     * loss does not call hideKeyboard, then both listeners are restored.
     */
    private fun handleEditTextLen1(editText1: EditText, editText2: EditText) {
        if (editText1.text.toString().length == 1) {
            editText1.onFocusChangeListener = null
            editText2.requestFocus()
            editText2.onFocusChangeListener = this
            editText1.onFocusChangeListener = this
        }
    }

    /**
     * Mirror of handleEditTextLen1 for going backward: acts only when the current box is empty,
     * with the same detach-and-restore around requestFocus.
     */
    private fun handleEditTextLen0(editText1: EditText, editText2: EditText) {
        if (editText1.text.toString().isEmpty()) {
            editText1.onFocusChangeListener = null
            editText2.requestFocus()
            editText2.onFocusChangeListener = this
            editText1.onFocusChangeListener = this
        }
    }

    /**
     * On Delete key-down in an empty second box, focus returns to the first box and its digit is
     * cleared. Returning false lets the EditText still apply its own handling of the key.
     */
    private fun onSecondCodeKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.action == KeyEvent.ACTION_DOWN && binding.etSecondCode.text.toString().trim()
                    .isEmpty()
            ) {
                handleEditTextLen0(binding.etSecondCode, binding.etFirstCode)
                binding.etFirstCode.text.clear()
            }
        }
        return false
    }

    private fun onThirdCodeKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.action == KeyEvent.ACTION_DOWN && binding.etThirdCode.text.toString().trim()
                    .isEmpty()
            ) {
                // The previous box is cleared, then focus moves to it, so one Delete in an empty
                // box removes the digit before it.
                binding.etSecondCode.text.clear()
                handleEditTextLen0(binding.etThirdCode, binding.etSecondCode)
            }
        }
        return false
    }

    private fun onFourthCodeKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.action == KeyEvent.ACTION_DOWN && binding.etFourCode.text.toString().trim()
                    .isEmpty()
            ) {
                binding.etThirdCode.text.clear()
                handleEditTextLen0(binding.etFourCode, binding.etThirdCode)
            }
        }
        return false
    }

    private fun onFifthCodeKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.action == KeyEvent.ACTION_DOWN && binding.etFifthCode.text.toString().trim()
                    .isEmpty()
            ) {
                binding.etFourCode.text.clear()
                handleEditTextLen0(binding.etFifthCode, binding.etFourCode)
            }
        }
        return false
    }

    private fun onSixthCodeKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.action == KeyEvent.ACTION_DOWN && binding.etSixthCode.text.toString().trim()
                    .isEmpty()
            ) {
                binding.etFifthCode.text.clear()
                handleEditTextLen0(binding.etSixthCode, binding.etFifthCode)
            }
        }
        return false
    }

    /**
     * isDoubleClick drops repeated taps. For a first verification it opens KYCActivity; for a
     * phone update it sets result 3 and finishes the host activity.
     */
    private fun onVerifySuccessOk(dialog: AlertDialog, view: View) {
        if (isDoubleClick()) return
        dialog.dismiss()
        if (!isPhoneUpdate) {
            startActivity(
                KYCActivity.newIntent(
                    requireContext(), "kyc", null, false
                )
            )
        } else {
            requireActivity().setResult(3)
            requireActivity().finish()
        }
    }

    /**
     * Cancel closes the dialog and the host activity, leaving the KYC step.
     */
    private fun onVerifySuccessCancel(dialog: AlertDialog, view: View) {
        if (isDoubleClick()) return
        dialog.dismiss()
        activity?.finish()
    }

    /**
     * Boxes holding "1","2","3","4","5","6" give "123456". trim only strips outer whitespace, so
     * an inner empty box just shortens the code.
     */
    private fun onConfirmOtpClick(it: View) {
        if (isDoubleClick()) return
        val codeT = binding.etFirstCode.text.toString()
        val codeV = binding.etSecondCode.text.toString()
        val codeX = binding.etThirdCode.text.toString()
        val codeU = binding.etFourCode.text.toString()
        val codeS = binding.etFifthCode.text.toString()
        val codeW = binding.etSixthCode.text.toString()
        val codeOtp = "$codeT$codeV$codeX$codeU$codeS$codeW"
        val otpViewModel = viewModel
        val phoneNumber = phoneNumber
        val otp = codeOtp.trim()
        // The call runs on the io scheduler and delivers on the main thread. Loading shows on
        // subscribe and hides in doFinally after either success or error.
        if (phoneNumber != null) {
            val interactor: KycInteractor = otpViewModel.kycInteractor
            val disposable = interactor.mallService.confirmPhoneOtp(phoneNumber, otp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { otpViewModel.showLoading() }
                .doFinally { otpViewModel.hideLoading() }
                .subscribe(
                    { response -> otpViewModel.onConfirmOtpSuccess(phoneNumber, response) },
                    { error -> otpViewModel.onConfirmOtpError(error) }
                )
            // The subscription is handed to the view model's disposables rather than kept by the
            // fragment.
            otpViewModel.disposables.add(disposable)
        }
    }

    private fun onResendOtpClick(it: View) {
        if (isDoubleClick()) return
        // Passes phoneNumber as-is, including null when the argument was missing.
        viewModel.resendOtp(phoneNumber)
    }

    /**
     * Watchers chain boxes one to six forward; key listeners on boxes two to six chain them
     * backward. Box one has no key listener because nothing precedes it.
     */
    private fun setUpEditText() {
        binding.etFirstCode.addTextChangedListener(object : TextChanged() {
            override fun onTextValueChanged(value: String) {
                handleEditTextLen1(binding.etFirstCode, binding.etSecondCode)
            }
        })
        binding.etSecondCode.addTextChangedListener(object : TextChanged() {
            override fun onTextValueChanged(value: String) {
                handleEditTextLen1(binding.etSecondCode, binding.etThirdCode)
            }
        })
        binding.etThirdCode.addTextChangedListener(object : TextChanged() {
            override fun onTextValueChanged(value: String) {
                handleEditTextLen1(binding.etThirdCode, binding.etFourCode)
            }
        })
        binding.etFourCode.addTextChangedListener(object : TextChanged() {
            override fun onTextValueChanged(value: String) {
                handleEditTextLen1(binding.etFourCode, binding.etFifthCode)
            }
        })
        binding.etFifthCode.addTextChangedListener(object : TextChanged() {
            override fun onTextValueChanged(value: String) {
                handleEditTextLen1(binding.etFifthCode, binding.etSixthCode)
            }
        })
        binding.etSixthCode.addTextChangedListener(object : TextChanged() {
            override fun onTextValueChanged(value: String) {
                // Confirm is enabled only when the sixth box holds exactly one non-space
                // character; a lone space trims to empty and keeps it disabled. The earlier boxes
                // are not checked here.
                if (value?.trim()?.length == 1) {
                    binding.etSixthCode.clearFocus()
                    isActiveConfirmButton(true)
                } else {
                    isActiveConfirmButton(false)
                }
            }
        })
        binding.etSecondCode.setOnKeyListener { v, keyCode, event ->
            onSecondCodeKey(v, keyCode, event)
        }
        binding.etThirdCode.setOnKeyListener { v, keyCode, event ->
            onThirdCodeKey(v, keyCode, event)
        }
        binding.etFourCode.setOnKeyListener { v, keyCode, event ->
            onFourthCodeKey(v, keyCode, event)
        }
        binding.etFifthCode.setOnKeyListener { v, keyCode, event ->
            onFifthCodeKey(v, keyCode, event)
        }
        binding.etSixthCode.setOnKeyListener { v, keyCode, event ->
            onSixthCodeKey(v, keyCode, event)
        }
    }

    /**
     * Builds a custom-layout dialog. The content text and cancel button appear only when
     * isPhoneUpdate is false, so a phone update offers OK alone.
     */
    private fun showVerifySuccessDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val customLayout: View =
            layoutInflater.inflate(R.layout.dialog_verify_success, null)
        builder.setView(customLayout)
        val insuranceDialogVerifySuccess = builder.create()
        customLayout.findViewById<TextView>(R.id.tvTitle)
            .setText(getString(R.string.title_phone_verification_successful))
        if (!isPhoneUpdate) {
            customLayout.findViewById<TextView>(R.id.tvContent)
                .setText(getString(R.string.message_phone_verification_successful))
        } else {
            customLayout.findViewById<TextView>(R.id.tvContent).visibility = View.GONE
        }
        customLayout.findViewById<ImageView>(R.id.imgRedeemStateBG).visibility =
            View.VISIBLE
        customLayout.findViewById<View>(R.id.buttonOK).setOnClickListener {
            onVerifySuccessOk(insuranceDialogVerifySuccess, it)
        }

        if (!isPhoneUpdate) {
            customLayout.findViewById<Button>(R.id.buttonCancel).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    onVerifySuccessCancel(insuranceDialogVerifySuccess, it)
                }
            }
        }

        val win = insuranceDialogVerifySuccess.window
        if (win != null) {
            // A transparent window background lets only the inflated layout's own shapes show.
            win.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        // Not cancelable, so the user must leave through OK or Cancel.
        insuranceDialogVerifySuccess.setCancelable(false)
        insuranceDialogVerifySuccess.show()
    }

    /***
     * Check and start countdown timer
     * @param countDownMillis Time to start countdown
     * */
    private fun startCountDownTimer(
        countDownMillis: Long,
        isOnTick: Boolean,
        message: String?,
    ) {
        // Only one countdown runs at a time; starting a new one stops the old one's ticks.
        if (countDownTimer != null) countDownTimer?.cancel()
        // Resend stays disabled until onFinish.
        isActiveResendButton(false)
        countDownTimer = object : CountDownTimer(
            countDownMillis,
            1000
        ) {
            // Integer division floors the seconds, e.g. 45500 ms shows "45".
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDown.text = String.format(
                    resources.getString(R.string.register_member_time),
                    (millisUntilFinished / 1000).toString()
                )
                // In tick mode, message is a format string whose %s receives the remaining
                // seconds, so the error line counts down too.
                if (isOnTick) {
                    binding.tvErrorMessage.text = String.format(
                        message!!, (millisUntilFinished / 1000).toString()
                    )
                }
            }

            // Resend is re-enabled, but the error text keeps its last tick value.
            override fun onFinish() {
                isActiveResendButton(true)
            }
        }.start()
    }

    /***
     * Stop countdown timer
     * */
    private fun stopCountDownTimer() {
        // Does not reset the button state, so resend stays as it was when cancelled.
        if (countDownTimer != null) countDownTimer?.cancel()
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_enter_otp_code
    }

    /**
     * The edit-text chaining is wired here along with the two button click handlers.
     */
    override fun setOnClick() {
        super.setOnClick()
        setUpEditText()
        binding.btnResendCode.setOnClickListener { onResendOtpClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmOtpClick(it) }
    }

    override fun bindStateView() {
        super.bindStateView()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched afterward.
        viewModel.otpState.observe(viewLifecycleOwner) {
            when (it) {
                is EnterOtpViewModel.EnterCodeEvent.ResendOtpSuccess -> {
                    // A successful resend empties the boxes and restarts the full 120-second wait.
                    clearAllValueCode()
                    startCountDownTimer(120000, false, null)
                    DialogUtils.showMessage(
                        requireActivity(),
                        getString(R.string.dialog_resent)
                    )
                }
                is EnterOtpViewModel.EnterCodeEvent.RegisterSuccess -> {
                    // The timer is stopped first so ticks do not keep updating the screen behind
                    // the dialog.
                    stopCountDownTimer()
                    showVerifySuccessDialog()
                }
                is EnterOtpViewModel.EnterCodeEvent.FailureOTP -> {
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    val code = it.code
                    val message = it.message
                    // Code 422 shows the server message unchanged.
                    if (code == 422) {
                        binding.tvErrorMessage.text = message
                    }
                    // For 938, it.second is treated as seconds: the message "Wait 30 seconds" with
                    // second 30 becomes "Wait %s seconds", and a 30000 ms timer rewrites the line
                    // on each tick. A value below 1 just shows the original message.
                    if (it.code == 938) {
                        val timeMillis: Int? = it.second
                        val messageReplace = message?.replace(
                            timeMillis.toString(),
                            "%s"
                        )
                        if (timeMillis!! >= 1) {
                            startCountDownTimer(
                                timeMillis * 1000L,
                                true,
                                messageReplace
                            )
                        } else {
                            binding.tvErrorMessage.text = message
                        }
                    }
                }
                is EnterOtpViewModel.EnterCodeEvent.RegisterFailure -> {
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    // Handled only when both message and second are present. The number is
                    // replaced with %s just as for code 938.
                    var messageReplace: String? = null
                    if (it.message != null) {
                        val timeMillis: Int? = it.second
                        if (timeMillis != null) {
                            messageReplace =
                                it.message.replace(
                                    timeMillis.toString(),
                                    "%s"
                                )
                            if (timeMillis >= 1) {
                                startCountDownTimer(
                                    timeMillis * 1000L,
                                    true,
                                    messageReplace
                                )
                            } else {
                                binding.tvErrorMessage.text = it.message
                            }
                        }
                        // Whenever second is non-null, the countdown is started again. Because
                        // startCountDownTimer cancels the running timer, this later start is the
                        // one that stays active, even when second is below 1.
                        val timeMillis2 = it.second
                        if (timeMillis2 != null) {
                            startCountDownTimer(
                                timeMillis2 * 1000L,
                                true,
                                messageReplace
                            )
                        }
                    }

                    // Reads the "list_mall" string, defaulting to empty, and shows
                    // SubmitInfoDialog with it after every registration failure, whatever the
                    // message.
                    val testListMall = SharedPreferencesUtil.getInstance().sharedPreferences
                        .getString("list_mall", "")
                    SubmitInfoDialog.newInstance(testListMall!!)
                        .show(childFragmentManager, "SUBMIT_INFO_DIALOG")
                }
            }
        }
    }

    /**
     * Tells the base class which view model type to create for this fragment.
     */
    override fun modelClass(): Class<EnterOtpViewModel> {
        return EnterOtpViewModel::class.java
    }


    /***
     * Check state confirm button
     * */
    fun isActiveConfirmButton(isActive: Boolean) {
        // Swaps background and text colour, and sets both clickable and enabled so taps are
        // ignored while inactive.
        if (isActive) {
            binding.btnConfirm.setBackgroundResource(R.drawable.bg_button_continue)
            binding.btnConfirm.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.btnConfirm.setBackgroundResource(R.drawable.button_inactive)
            binding.btnConfirm.setTextColor(resources.getColor(R.color.grey_828282))
        }
        binding.btnConfirm.isClickable = isActive
        binding.btnConfirm.isEnabled = isActive
    }

    /***
     * Check state resend button
     * */
    fun isActiveResendButton(isActive: Boolean) {
        // Same pattern for resend; enabled only by the timer's onFinish and disabled at each timer
        // start.
        if (isActive) {
            binding.btnResendCode.setBackgroundResource(R.drawable.bg_button_resend_code)
            binding.btnResendCode.setTextColor(resources.getColor(R.color.button_border_color))
        } else {
            binding.btnResendCode.setBackgroundResource(R.drawable.button_inactive)
            binding.btnResendCode.setTextColor(resources.getColor(R.color.grey_828282))
        }
        binding.btnResendCode.isClickable = isActive
        binding.btnResendCode.isEnabled = isActive
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view is torn down, because its ticks write into
        // binding.
        stopCountDownTimer()
        super.onDestroyView()
    }
}
