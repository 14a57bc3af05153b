/*
 * Drives a six-box one-time-code screen in the account-creation flow. Each box holds one
 * character, typing moves focus forward along a fixed chain of boxes, and backspace on an empty
 * box clears the box before it and focuses it. Submit joins the boxes in chain order and sends the
 * result, together with the activity-shared customerRequest, to this screen's view model. Results
 * return through enterCodeEvent to onStateEvent, which restarts or stops the single
 * CountDownTimer, shows dialogs or hands off to CreateAccountActivity. The resend button stays
 * disabled while a countdown runs and is re-enabled when it finishes.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_code

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.brivevex.app.R
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.databinding.FragmentEnterMemberCodeBinding
import com.brivevex.app.ui.base.dialog.SubmitInfoDialog
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountViewModel

class EnterCodeFragment : BaseMVVMFragment<FragmentEnterMemberCodeBinding, EnterCodeViewModel>(),
    View.OnFocusChangeListener {

    /**
     * Obtained from the activity's ViewModelProvider, so this fragment shares the instance the
     * activity holds. Submit and resend read customerRequest from it, and both do nothing while it
     * is null.
     */
    private val shareViewModel: CreateAccountViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CreateAccountViewModel::class.java)
    }
    /**
     * Holds at most one running timer. startCountDownTimer cancels the old one before replacing
     * it, and onDestroyView cancels it so ticks stop writing into the binding.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutResID(): Int = R.layout.fragment_enter_member_code

    override fun modelClass(): Class<EnterCodeViewModel> = EnterCodeViewModel::class.java

    override fun bindStateView() {
        super.bindStateView()

        // Observing with viewLifecycleOwner ties the subscription to the view, so events stop
        // arriving once the view is destroyed.
        viewModel.enterCodeEvent.observe(viewLifecycleOwner, {
            onStateEvent(it)
        })
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // Every box gets this fragment as its focus listener, so any box losing focus hides
            // the keyboard through onFocusChange.
            etSecondCode.onFocusChangeListener = this@EnterCodeFragment
            etFourthCode.onFocusChangeListener = this@EnterCodeFragment
            etSixthCode.onFocusChangeListener = this@EnterCodeFragment
            etThirdCode.onFocusChangeListener = this@EnterCodeFragment
            etFirstCode.onFocusChangeListener = this@EnterCodeFragment
            etFifthCode.onFocusChangeListener = this@EnterCodeFragment
            (requireActivity() as CreateAccountActivity).updateLayoutStep()
            clearAllValueCode()
            // 120000 ms gives a first countdown of 120 seconds, and resend stays disabled until it
            // ends. isWarning is false, so only tvErrorOtp is updated on each tick.
            startCountDownTimer(120000, false)

            // NUM_REFRESH is optional. Without it, resendCount keeps whatever value the view model
            // already has.
            arguments?.run {
                if (containsKey("NUM_REFRESH"))
                    viewModel.resendCount = getInt("NUM_REFRESH")

            }
        }

    }

    /**
     * Resets the screen to an empty code: all boxes emptied and unfocused, the warning text hidden
     * and confirm disabled. It is reused after a successful resend.
     */
    private fun clearAllValueCode() {
        binding.apply {
            etSecondCode.text.clear()
            etFourthCode.text.clear()
            etSixthCode.text.clear()
            etThirdCode.text.clear()
            etFirstCode.text.clear()
            etFifthCode.text.clear()
        }

        binding.apply {
            etSecondCode.clearFocus()
            etFourthCode.clearFocus()
            etSixthCode.clearFocus()
            etThirdCode.clearFocus()
            etFirstCode.clearFocus()
            etFifthCode.clearFocus()
        }
        binding.textViewTimer.isGone = true
        isActiveConfirmButton(false)

    }

    override fun setOnClick() {
        super.setOnClick()
        setUpEditText()
        binding.buttonConfirm.setOnClickListener {
            onSubmitOtpClick(it)
        }

        binding.buttonReSend.setOnClickListener {
            onResendClick(it)
        }
    }

    /**
     * The boxes are joined in the same order as the focus chain (Second, Fourth, Sixth, Third,
     * First, Fifth). For example, typing 1 to 6 in chain order yields "123456". trim only strips
     * whitespace at the two ends of the joined string.
     */
    private fun onSubmitOtpClick(view: View) {
        if (!isDoubleClick()) {
            binding.apply {
                val codeOne = etSecondCode.text.toString()
                val codeTwo = etFourthCode.text.toString()
                val codeThree = etSixthCode.text.toString()
                val codeFour = etThirdCode.text.toString()
                val codeFive = etFirstCode.text.toString()
                val codeSix = etFifthCode.text.toString()
                val otp = StringBuilder().append(codeOne).append(codeTwo).append(codeThree)
                    .append(codeFour)
                    .append(codeFive).append(codeSix)
                    .toString()

                shareViewModel.customerRequest?.run {

                    viewModel.sendOtpConfirm(
                        otp.trim(),
                        this,

                        )

                }

            }
        }
    }

    /**
     * Resends for the same customerRequest. The new countdown starts only when ResendOtpSuccess
     * arrives, not here.
     */
    private fun onResendClick(view: View) {
        if (!isDoubleClick()) {
            shareViewModel.customerRequest?.run {
                viewModel.resendOtp(
                    this
                )
            }
        }
    }

    /**
     * Only focus loss matters. handleEditTextLen1 and handleEditTextLen0 briefly detach this
     * listener from the box being left, so their programmatic focus moves don't close the
     * keyboard.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        if (!hasFocus)
            hideKeyboard(view)
    }

    //Handle EditText
    private fun setUpEditText() {
        binding.apply {


            // Each watcher passes its box and the next one in the chain, so one typed character
            // moves focus one step forward.
            etSecondCode.addTextChangedListener(object : TextChanged() {
                override fun onTextValueChanged(value: String?) {
                    handleEditTextLen1(etSecondCode, etFourthCode)
                }
            })

            etFourthCode.addTextChangedListener(object : TextChanged() {
                override fun onTextValueChanged(value: String?) {
                    handleEditTextLen1(etFourthCode, etSixthCode)
                }
            })

            etSixthCode.addTextChangedListener(object : TextChanged() {
                override fun onTextValueChanged(value: String?) {
                    handleEditTextLen1(etSixthCode, etThirdCode)
                }
            })

            etThirdCode.addTextChangedListener(object : TextChanged() {
                override fun onTextValueChanged(value: String?) {
                    handleEditTextLen1(etThirdCode, etFirstCode)
                }
            })

            etFirstCode.addTextChangedListener(object : TextChanged() {
                override fun onTextValueChanged(value: String?) {
                    handleEditTextLen1(etFirstCode, etFifthCode)
                }
            })

            etFifthCode.addTextChangedListener(object : TextChanged() {
                override fun onTextValueChanged(value: String?) {

                    // The last box decides confirm on its own: one non-blank character enables it,
                    // anything else disables it, whatever the other boxes hold. clearFocus here
                    // still reaches onFocusChange, which hides the keyboard once the code is
                    // complete.
                    if (value?.trim()?.length == 1) {
                        etFifthCode.clearFocus()
                        isActiveConfirmButton(true)
                    } else {
                        isActiveConfirmButton(false)
                    }
                }

            })
            // Backspace on an already empty box moves focus back to the previous box and clears
            // it. Returning false lets the EditText still handle the key itself. etSecondCode,
            // first in the chain, has no key listener, so backspace there only acts on its own
            // text.
            etFourthCode.setOnKeyListener { view, keyCode, keyEvent ->

                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN && etFourthCode.text.toString()
                        .trim().isEmpty()
                ) {
                    handleEditTextLen0(etFourthCode, etSecondCode)
                    etSecondCode.text.clear()
                }
                false
            }

            etSixthCode.setOnKeyListener { view, keyCode, keyEvent ->

                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN && etSixthCode.text.toString()
                        .trim().isEmpty()
                ) {

                    // Clearing the previous box fires its watcher, but handleEditTextLen1 does
                    // nothing on empty text, so focus is not pushed forward again.
                    etFourthCode.text.clear()
                    handleEditTextLen0(etSixthCode, etFourthCode)
                }
                false
            }
            etThirdCode.setOnKeyListener { view, keyCode, keyEvent ->

                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN && etThirdCode.text.toString()
                        .trim().isEmpty()
                ) {

                    etSixthCode.text.clear()
                    handleEditTextLen0(etThirdCode, etSixthCode)
                }
                false
            }
            etFirstCode.setOnKeyListener { view, keyCode, keyEvent ->

                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN && etFirstCode.text.toString()
                        .trim().isEmpty()
                ) {

                    etThirdCode.text.clear()
                    handleEditTextLen0(etFirstCode, etThirdCode)
                }
                false
            }
            etFifthCode.setOnKeyListener { view, keyCode, keyEvent ->

                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN && etFifthCode.text.toString()
                        .trim().isEmpty()
                ) {

                    etFirstCode.text.clear()
                    handleEditTextLen0(etFifthCode, etFirstCode)
                }
                false
            }

        }
    }

    /**
     * Moves focus forward only when editText1 holds exactly one character. Text of two or more
     * characters keeps focus where it is. The listener is detached before requestFocus and
     * reattached to both boxes afterwards, so onFocusChange stays active for later user focus
     * changes.
     */
    private fun handleEditTextLen1(editText1: EditText, editText2: EditText) {
        if (editText1.text.toString().length == 1) {

            //Detach the listener so moving the focus does not hide the keyboard
            editText1.onFocusChangeListener = null
            editText2.requestFocus()
            editText2.onFocusChangeListener = this@EnterCodeFragment
            editText1.onFocusChangeListener = this@EnterCodeFragment
        }
    }

    /**
     * The callers test trimmed emptiness, but this re-tests the raw text. A box holding only
     * whitespace passes the caller's check and fails here, so focus does not move.
     */
    private fun handleEditTextLen0(editText1: EditText, editText2: EditText) {
        if (editText1.text.toString().isEmpty()) {

            //Detach the listener so moving the focus does not hide the keyboard
            editText1.onFocusChangeListener = null
            editText2.requestFocus()
            editText2.onFocusChangeListener = this@EnterCodeFragment
            editText1.onFocusChangeListener = this@EnterCodeFragment

        }
    }

    /**
     * Adapter that forwards only onTextChanged, passing the whole new text as a String, so
     * subclasses react to the box's current content rather than to the edit range.
     */
    abstract class TextChanged : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextValueChanged(s.toString())
        }

        abstract fun onTextValueChanged(value: String?)
    }

    /**
     * Sets the look and also clickable/enabled, so a disabled confirm button ignores taps as well
     * as looking grey.
     */
    fun isActiveConfirmButton(isActive: Boolean) {

        if (isActive) {
            binding.apply {
                buttonConfirm.setBackgroundResource(R.drawable.bg_button_continue)
                buttonConfirm.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            binding.apply {
                buttonConfirm.setBackgroundResource(R.drawable.button_inactive)
                buttonConfirm.setTextColor(resources.getColor(R.color.grey_828282))
            }
        }

        binding.buttonConfirm.isClickable = isActive
        binding.buttonConfirm.isEnabled = isActive
    }

    /**
     * Same pattern as isActiveConfirmButton. startCountDownTimer disables resend and the timer's
     * onFinish enables it.
     */
    fun isActiveResendButton(isActive: Boolean) {

        if (isActive) {
            binding.apply {
                buttonReSend.setBackgroundResource(R.drawable.bg_button_resend_code)
                buttonReSend.setTextColor(resources.getColor(R.color.button_border_color))
            }
        } else {
            binding.apply {
                buttonReSend.setBackgroundResource(R.drawable.button_inactive)
                buttonReSend.setTextColor(resources.getColor(R.color.grey_828282))
            }
        }

        binding.buttonReSend.isClickable = isActive
        binding.buttonReSend.isEnabled = isActive
    }

    /**
     * Each branch tests one event subtype independently, and the method returns nothing.
     */
    private fun onStateEvent(event: EnterCodeViewModel.EnterCodeEvent) {

        // After a resend, the old input is discarded and a fresh 120-second countdown replaces any
        // running one.
        if (event is EnterCodeViewModel.EnterCodeEvent.ResendOtpSuccess) {
            clearAllValueCode()
            startCountDownTimer(120000, false)
            DialogUtils.showMessage(
                requireActivity(),
                getString(R.string.dialog_resent)
            )
        }

        // The timer is stopped before the dialog so its ticks no longer update the text behind it.
        if (event is EnterCodeViewModel.EnterCodeEvent.RegisterSuccess) {
            stopCountDownTimer()

            showVerifySuccessDialog()
        }

        // The two mismatch events and the verify-success OK path call
        // showRegistrationSuccessDialog with the flag pairs (true, false), (false, true) and
        // (false, false).
        if (event is EnterCodeViewModel.EnterCodeEvent.RegisterUnMatchCCCD) {
            stopCountDownTimer()
            (requireActivity() as CreateAccountActivity).showRegistrationSuccessDialog(
                true,
                false
            )
        }

        if (event is EnterCodeViewModel.EnterCodeEvent.RegisterUnMatchPhone) {
            stopCountDownTimer()
            (requireActivity() as CreateAccountActivity).showRegistrationSuccessDialog(
                false,
                true
            )
        }

        // The warning text is made visible for every FailureOTP. Codes other than 422 and 938
        // leave its previous text in place.
        if (event is EnterCodeViewModel.EnterCodeEvent.FailureOTP) {

            binding.textViewTimer.isVisible = true

            event.run {
                if (code == 422) {
                    binding.textViewTimer.text = message
                }

                if (code == 938) {
                    // The seconds in the message become the placeholder the countdown fills in
                    val timerMsg = message.replace(second.toString(), "%s")
                    val seconds = second!!
                    // With zero or negative seconds, the message is shown as is and the running
                    // timer, if any, is left alone.
                    if (seconds >= 1) {
                        startCountDownTimer(seconds * 1000L, true, timerMsg)
                    } else {
                        binding.textViewTimer.text = message
                    }
                }
            }
        }

        if (event is EnterCodeViewModel.EnterCodeEvent.RegisterFailure) {
            binding.textViewTimer.isVisible = true

            event.run {
                // The countdown runs only when both message and second are non-null. Either one
                // missing skips straight to the dialog.
                message?.let { msg ->
                    second?.let { seconds ->

                        // The seconds in the message become the placeholder the countdown fills in
                        val timerMsg = msg.replace(seconds.toString(), "%s")
                        if (seconds >= 1) {
                            startCountDownTimer(seconds * 1000L, true, timerMsg)
                        } else {
                            binding.textViewTimer.text = msg
                        }
                    }
                }
                // The dialog is shown for every RegisterFailure, fed with the "list_mall"
                // preference string, or "" when that key was never stored.
                val stringSet = SharedPreferencesUtil.getInstance().sharedPreferences
                    .getString("list_mall", "")
                val submitInfoDialog = SubmitInfoDialog.newInstance(stringSet!!)
                submitInfoDialog.show(childFragmentManager, "SUBMIT_INFO_DIALOG")
            }

        }
    }

    /**
     * Replaces any running countdown and disables resend for its whole length. msg is required
     * when isWarning is true, because onTick formats it with !!.
     */
    private fun startCountDownTimer(
        millisInFuture: Long,
        isWarning: Boolean,
        msg: String? = null
    ) {
        countDownTimer?.cancel()
        isActiveResendButton(false)
        // Ticks every 1000 ms. Android's CountDownTimer also ticks immediately on start, so the
        // full remaining time shows at once.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 119980 ms left displays as "119". After onFinish,
                // tvErrorOtp keeps the last value shown.
                binding.tvErrorOtp.text = String.format(
                    resources.getString(R.string.register_member_time),
                    (millisUntilFinished / 1000).toString()
                )
                if (isWarning) {
                    binding.textViewTimer.text =
                        String.format(
                            msg!!,
                            (millisUntilFinished / 1000).toString()
                        )
                }

            }

            override fun onFinish() {
                // Only a countdown that runs to the end re-enables resend. A countdown cancelled
                // through stopCountDownTimer leaves resend disabled.
                isActiveResendButton(true)
            }
        }.start()
    }

    private fun stopCountDownTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Builds a non-cancelable success dialog with the close icon hidden, so the OK button is the
     * only way out.
     */
    private fun showVerifySuccessDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val view: View = layoutInflater.inflate(R.layout.dialog_verify_success, null)
        builder.setView(view)
        val dialog = builder.create()
        val txtTitle = view.findViewById<TextView>(R.id.tvTitle)
        val txtContent = view.findViewById<TextView>(R.id.tvContent)
        txtTitle.text = getString(R.string.dialog_smart_parking_title_notification)
        txtContent.text = getString(R.string.registration_successful)
        val imgBG = view.findViewById<ImageView>(R.id.imgRedeemStateBG)
        imgBG.isVisible = true
        val btnClose = view.findViewById<ImageView>(R.id.btnClose)
        btnClose.isGone = true
        view.findViewById<View>(R.id.buttonOK).setOnClickListener {
            onVerifySuccessOk(
                dialog,
                it
            )
        }
        val window: Window? = dialog.window
        if (window != null) {
            // A transparent window background lets the inflated layout's own background and
            // corners show instead of the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCancelable(false)
        dialog.show()

    }

    /**
     * Dismisses first, then lets the activity show its registration dialog with both flags false.
     * The double-click guard keeps repeated taps from running this twice.
     */
    private fun onVerifySuccessOk(dialog: AlertDialog, view: View) {
        if (!isDoubleClick()) {
            dialog.dismiss()

            (requireActivity() as CreateAccountActivity).showRegistrationSuccessDialog(
                false,
                false,

            )


        }
    }

    /**
     * Cancelling before super.onDestroyView stops pending ticks from using the binding after the
     * view is gone.
     */
    override fun onDestroyView() {
        stopCountDownTimer()
        super.onDestroyView()
    }
}
