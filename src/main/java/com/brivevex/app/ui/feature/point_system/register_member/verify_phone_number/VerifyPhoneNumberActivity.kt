/*
 * Runs a six-box one-time-code screen. It reads account, password and phone from the launching
 * intent. The user types one digit per box: focus hops forward on input and back on backspace, and
 * the joined code goes to the view model for confirmation. A single CountDownTimer, kept in
 * countDownTimer, drives the remaining-time label and keeps resend disabled until it ends; it
 * restarts on screen start, after a resend and on some failures. Replies arrive through
 * viewModel.actionState. The boxes chain in the order Second, Fourth, Sixth, Third, First, Fifth,
 * and the code is assembled in that same order.
 */
package com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brivevex.app.R
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.databinding.FragmentEnterMemberCodeBinding
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity

class VerifyPhoneNumberActivity : BaseMVVMActivity<FragmentEnterMemberCodeBinding, VerifyPhoneNumberViewModel>(),
    View.OnFocusChangeListener {
    /**
     * Filled from intent extras in initView. The confirm and resend handlers force-unwrap all
     * three, so a launch without these extras throws on the first tap of either button.
     */
    private var account: String? = null
    private var passWord: String? = null
    private var phone: String? = null
    /**
     * Only one timer is live at a time: startCountDownTimer cancels the previous one before
     * replacing it, and onDestroy cancels whatever is left.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Resets code entry to its starting state: empties all six boxes, drops their focus, hides the
     * error line and disables confirm. Used both at start and after a successful resend.
     */
    private fun clearAllValueCode() {
        binding.etSecondCode.text.clear()
        binding.etFourthCode.text.clear()
        binding.etSixthCode.text.clear()
        binding.etThirdCode.text.clear()
        binding.etFirstCode.text.clear()
        binding.etFifthCode.text.clear()

        binding.etSecondCode.clearFocus()
        binding.etFourthCode.clearFocus()
        binding.etSixthCode.clearFocus()
        binding.etThirdCode.clearFocus()
        binding.etFirstCode.clearFocus()
        binding.etFifthCode.clearFocus()

        binding.tvErrorOtp.visibility = View.GONE
        isActiveConfirmButton(isEnable = false)
    }

    /**
     * Moves focus to editTextNext only when editText is empty. Its own focus listener is detached
     * during the hop, so losing focus does not reach onFocusChange and hide the keyboard
     * mid-entry; afterwards both listeners are set back to this activity.
     */
    private fun handleEditTextLen0(editText: EditText, editTextNext: EditText) {
        if (editText.text.toString().isEmpty()) {
            editText.onFocusChangeListener = null
            editTextNext.requestFocus()
            editTextNext.onFocusChangeListener = this
            editText.onFocusChangeListener = this
        }
    }

    /**
     * Same focus hop as handleEditTextLen0, but it fires only when the box holds exactly one
     * character. Typing a digit advances; an emptied box or a longer pasted text stays put.
     */
    private fun handleEditTextLen1(editText: EditText, editTextNext: EditText) {
        if (editText.text.toString().length == 1) {
            editText.onFocusChangeListener = null
            editTextNext.requestFocus()
            editTextNext.onFocusChangeListener = this
            editText.onFocusChangeListener = this
        }
    }

    /**
     * Builds the chain Second, Fourth, Sixth, Third, First, Fifth. Text listeners move focus
     * forward. Key listeners on every box except Second move it backward.
     */
    private fun setUpEditText() {
        // Typing a digit moves focus on to the next box
        binding.etSecondCode.addTextChangedListener(object : TextChanged {
            override fun onTextChanged(s: String?) {
                handleEditTextLen1(binding.etSecondCode, binding.etFourthCode)
            }
        })

        binding.etFourthCode.addTextChangedListener(object : TextChanged {
            override fun onTextChanged(s: String?) {
                handleEditTextLen1(binding.etFourthCode, binding.etSixthCode)
            }
        })

        binding.etSixthCode.addTextChangedListener(object : TextChanged {
            override fun onTextChanged(s: String?) {
                handleEditTextLen1(binding.etSixthCode, binding.etThirdCode)
            }
        })

        binding.etThirdCode.addTextChangedListener(object : TextChanged {
            override fun onTextChanged(s: String?) {
                handleEditTextLen1(binding.etThirdCode, binding.etFirstCode)
            }
        })

        binding.etFirstCode.addTextChangedListener(object : TextChanged {
            override fun onTextChanged(s: String?) {
                handleEditTextLen1(binding.etFirstCode, binding.etFifthCode)
            }
        })

        binding.etFifthCode.addTextChangedListener(object : TextChanged {
            override fun onTextChanged(s: String?) {
                // The last box has no next box. One character, after trimming whitespace and
                // control characters at both ends, drops its focus, which hides the keyboard
                // through onFocusChange, and enables confirm. Anything else disables confirm. Only
                // this box's content can enable the confirm button.
                val text = s?.trim { it <= ' ' }?.length
                if (text == 1) {
                    binding.etFifthCode.clearFocus()
                    isActiveConfirmButton(true)
                } else {
                    isActiveConfirmButton(false)
                }
            }
        })

        // Backspace on an empty box clears the previous box and moves focus back to it
        binding.etFourthCode.setOnKeyListener { _, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                // Acts only when this box is already empty, so the first backspace deletes the
                // box's own digit normally and the next one jumps back. For example, with Second
                // holding 4 and Fourth empty, backspace clears Second and focuses it.
                if (binding.etFourthCode.text.toString().trim().isEmpty()) {
                    handleEditTextLen0(binding.etFourthCode, binding.etSecondCode)
                    // Here the previous box is cleared after the focus move, while the other
                    // listeners clear it first. In both orders the previous box ends empty and
                    // focused, and emptying it does not trigger a forward hop.
                    binding.etSecondCode.text.clear()
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still applies its
            // default delete handling.
            false
        }

        binding.etSixthCode.setOnKeyListener { _, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (binding.etSixthCode.text.toString().trim().isEmpty()) {
                    binding.etFourthCode.text.clear()
                    handleEditTextLen0(binding.etSixthCode, binding.etFourthCode)
                }
            }
            false
        }

        binding.etThirdCode.setOnKeyListener { _, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (binding.etThirdCode.text.toString().trim().isEmpty()) {
                    binding.etSixthCode.text.clear()
                    handleEditTextLen0(binding.etThirdCode, binding.etSixthCode)
                }
            }
            false
        }

        binding.etFirstCode.setOnKeyListener { _, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (binding.etFirstCode.text.toString().trim().isEmpty()) {
                    binding.etThirdCode.text.clear()
                    handleEditTextLen0(binding.etFirstCode, binding.etThirdCode)
                }
            }
            false
        }

        binding.etFifthCode.setOnKeyListener { _, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (binding.etFifthCode.text.toString().trim().isEmpty()) {
                    binding.etFirstCode.text.clear()
                    handleEditTextLen0(binding.etFifthCode, binding.etFirstCode)
                }
            }
            false
        }
    }

    private fun setUpToolbar() {
        binding.layoutTop.visibility = View.VISIBLE
        binding.btnBack.setOnClickListener {
            if (!isDoubleClick()) {
                finish()
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_enter_member_code
    }

    /**
     * Builds a non-cancelable failure dialog from dialog_confirm_has_header. The close icon is
     * hidden, the left button dismisses, and the right button opens the dialer. Bolding the last
     * three characters needs a content string at least three characters long, or setSpan gets a
     * negative start.
     */
    private fun showSendOtpFailed() {
        val dialogBuilder = AlertDialog.Builder(this@VerifyPhoneNumberActivity)
        val customLayout = layoutInflater.inflate(com.brivevex.app.R.layout.dialog_confirm_has_header, null)
        customLayout.findViewById<TextView>(com.brivevex.app.R.id.tvTitle)!!.text =
            getString(R.string.verify_failed)
        val tvContent = customLayout.findViewById<TextView>(com.brivevex.app.R.id.tvContent)!!
        val imgRedeem = customLayout.findViewById<ImageView>(com.brivevex.app.R.id.imgRedeemState)!!
        val thString = SpannableStringBuilder(getString(com.brivevex.app.R.string.dialog_failure_verify_content))
        thString.setSpan(
            StyleSpan(Typeface.BOLD),
            thString.length - 3, thString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The grouping regex matches only strings of nine or more digits and nothing else. For
        // example, 1234567890 becomes 12 3456 7890, because the greedy first group leaves exactly
        // eight digits for the last two groups. Any other string is shown unchanged.
        val btnRight = customLayout.findViewById<TextView>(com.brivevex.app.R.id.buttonRight)!!
        tvContent.text = thString
        // Groups the hotline digits as "<prefix> XXXX XXXX"
        btnRight.text =
            getString(R.string.hotline_register_common).replace("^(\\d+)(\\d{4})(\\d{4})$".toRegex(), "$1 $2 $3")

        val btnLeft = customLayout.findViewById<TextView>(com.brivevex.app.R.id.buttonLeft)!!
        btnLeft.setText(com.brivevex.app.R.string.cancel)

        val btnClose = customLayout.findViewById<ImageView>(com.brivevex.app.R.id.btnClose)!!
        btnClose.visibility = View.GONE

        imgRedeem.setImageDrawable(
            ContextCompat.getDrawable(
                this@VerifyPhoneNumberActivity, com.brivevex.app.R.drawable.ic_redeem_voucher_fail
            )
        )
        dialogBuilder.setView(customLayout)
        val dialog = dialogBuilder.create()
        btnLeft.setOnClickListener { dialog.dismiss() }
        btnRight.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // The dial URI uses the raw, ungrouped hotline string. ACTION_DIAL only opens the
            // dialer with the number filled in, and the dialog stays open behind it.
            intent.data = Uri.parse("tel:" + getString(R.string.hotline_register_common))
            startActivity(intent)
        }
        val window = dialog.window!!
        // The transparent window background lets the custom layout's own background form the
        // visible dialog shape.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The dialog is not cancelable, so its OK button is the only way out. OK dismisses the dialog,
     * sets RESULT_OK for the caller and closes the activity.
     */
    private fun showVerifySuccessDialog() {
        val dialogBuilder = AlertDialog.Builder(this@VerifyPhoneNumberActivity)
        val customLayout = layoutInflater.inflate(R.layout.dialog_verify_success, null)
        dialogBuilder.setView(customLayout)
        val dialog = dialogBuilder.create()
        customLayout.findViewById<View>(R.id.buttonOK)!!.setOnClickListener {
            dialog.dismiss()
            setResult(RESULT_OK)
            finish()
        }
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Registered on all six boxes, so any box losing focus passes itself to hideKeyboard.
     * handleEditTextLen0 and handleEditTextLen1 detach it briefly so hops between boxes skip this
     * call.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            hideKeyboard(view)
        }
    }

    /**
     * Attaches the focus listener, resets the boxes, loads the extras and starts the first
     * 120-second countdown (120000 ms), with resend disabled until it ends. resendCount falls back
     * to 0 when its extra is absent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.etSecondCode.onFocusChangeListener = this
        binding.etFourthCode.onFocusChangeListener = this
        binding.etSixthCode.onFocusChangeListener = this
        binding.etThirdCode.onFocusChangeListener = this
        binding.etFirstCode.onFocusChangeListener = this
        binding.etFifthCode.onFocusChangeListener = this
        clearAllValueCode()
        if (intent != null) {
            account = intent.getStringExtra("KEY_ACCOUNTS")
            passWord = intent.getStringExtra("KEY_PASSWORD")
            phone = intent.getStringExtra("KEY_PHONE")
            viewModel.resendCount = intent.getIntExtra("KEY_NUM_REFRESH", 0)
        }
        isActiveConfirmButton(false)
        startCountDownTimer(120000L, false, null)
    }


    /**
     * Replaces any running timer with one lasting countDownTime ms and ticking every 1000 ms. When
     * isHasTimerText is true, text must be a non-null format with one %s; each tick fills it with
     * the seconds left and writes it into the error line.
     */
    private fun startCountDownTimer(
        countDownTime: Long,
        isHasTimerText: Boolean,
        text: String?
    ) {
        countDownTimer?.cancel()
        isActiveResendButton(isEnable = false)
        countDownTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 119600 ms left shows 119.
                val timeLeft = millisUntilFinished / 1000
                binding.textViewTimer.text = resources.getString(R.string.register_member_time, timeLeft.toString())
                if (isHasTimerText) {
                    binding.tvErrorOtp.text = String.format(text!!, timeLeft.toString())
                }
            }

            override fun onFinish() {
                // Resend is re-enabled only here. A cancel from stopCountDownTimer or from a
                // restart does not call onFinish, so resend stays disabled.
                isActiveResendButton(isEnable = true)
            }
        }.start()
    }

    /**
     * Cancels but keeps the reference. A later cancel, as in onDestroy after a success, has no
     * further effect.
     */
    private fun stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * Swaps the background and text colour together with the enabled flag, so the button looks
     * active only while it accepts taps.
     */
    fun isActiveConfirmButton(isEnable: Boolean) {
        if (isEnable) {
            binding.buttonConfirm.setBackgroundResource(R.drawable.bg_button_continue)
            binding.buttonConfirm.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.buttonConfirm.setBackgroundResource(R.drawable.button_inactive)
            binding.buttonConfirm.setTextColor(resources.getColor(R.color.grey_828282))
        }
        binding.buttonConfirm.isClickable = isEnable
        binding.buttonConfirm.isEnabled = isEnable
    }

    fun isActiveResendButton(isEnable: Boolean) {
        if (isEnable) {
            binding.buttonReSend.setBackgroundResource(R.drawable.bg_button_resend_code)
            binding.buttonReSend.setTextColor(resources.getColor(R.color.button_border_color))
        } else {
            binding.buttonReSend.setBackgroundResource(R.drawable.button_inactive)
            binding.buttonReSend.setTextColor(resources.getColor(R.color.grey_828282))
        }
        binding.buttonReSend.isClickable = isEnable
        binding.buttonReSend.isEnabled = isEnable
    }

    override fun setOnClick() {
        super.setOnClick()
        setUpEditText()
        binding.buttonConfirm.setOnClickListener {
            if (!isDoubleClick()) {
                val digit1 = binding.etSecondCode.text.toString()
                val digit2 = binding.etFourthCode.text.toString()
                val digit3 = binding.etSixthCode.text.toString()
                val digit4 = binding.etThirdCode.text.toString()
                val digit5 = binding.etFirstCode.text.toString()
                val digit6 = binding.etFifthCode.text.toString()
                // Digits are joined in focus-chain order. For example, boxes Second, Fourth,
                // Sixth, Third, First, Fifth holding 1, 2, 3, 4, 5, 6 give "123456". Empty boxes
                // add nothing, so the code can be shorter than six digits.
                val otpCode = StringBuilder().let {
                    it.append(digit1)
                    it.append(digit2)
                    it.append(digit3)
                    it.append(digit4)
                    it.append(digit5)
                    it.append(digit6)
                    it.toString()
                }
                viewModel.confirmOtpRequest(account!!, passWord!!, phone!!, otpCode)
            }
        }

        binding.buttonReSend.setOnClickListener {
            if (!isDoubleClick()) {
                // Resend carries no code. A SendOtpSuccess reply then clears the boxes and
                // restarts the 120-second timer.
                viewModel.sendOtpRequest(account!!, passWord!!, phone!!)
            }
        }
    }

    override fun bindStateView() {
        super.bindStateView()
        // Each emitted state is tested against every branch in turn. Each branch checks a
        // different state type, so at most one runs per emission.
        viewModel.actionState.observe(this) {
            if (it is VerifyActionState.VerifySuccess) {
                stopCountDownTimer()
                showVerifySuccessDialog()
            }

            if (it is VerifyActionState.SendOtpSuccess) {
                clearAllValueCode()
                startCountDownTimer(120000L, false, null)
                DialogUtils.showMessage(this@VerifyPhoneNumberActivity, getString(R.string.dialog_resent))
            }

            if (it is VerifyActionState.FailureOTP) {
                // FailureOTP always reveals the error line. Code 422 shows the message as is. Any
                // code other than 422 and 938 leaves the earlier error text in place.
                binding.tvErrorOtp.visibility = View.VISIBLE
                val code = it.code
                val message = it.message
                if (code == 422) {
                    binding.tvErrorOtp.text = message
                }
                if (it.code == 938) {
                    val second = it.second!!
                    // For code 938, second must be non-null. Every occurrence of that number in
                    // the message becomes %s, forming a live template. For example, second 30 and
                    // "Try again in 30s" give "Try again in %s", shown next as "Try again in 29s".
                    // The restarted timer also rewrites the main timer label and disables resend.
                    // A value below 1 shows the message with no timer.
                    val textFormat = message.replace(second.toString(), "%s")
                    if (second >= 1) {
                        startCountDownTimer(second * 1000L, true, textFormat)
                    } else {
                        binding.tvErrorOtp.text = message
                    }
                }
            }

            if (it is VerifyActionState.RegisterFailure) {
                binding.tvErrorOtp.visibility = View.VISIBLE
                // Uses the same countdown template as code 938, applied only when message and
                // second are both non-null. The failure dialog opens in every case, even when
                // neither is set.
                it.message?.let { mess ->
                    it.second?.let {sec ->
                        val secondString = sec.toString()
                        val textFormat = mess.replace(secondString, "%s")
                        if (sec >= 1) {
                            startCountDownTimer(sec * 1000L, true, textFormat)
                        } else {
                            binding.tvErrorOtp.text = mess
                        }
                    }
                }
                showSendOtpFailed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Toolbar wiring runs after the base onCreate. The back button closes the screen without
        // setting a result.
        setUpToolbar()
    }

    override fun modelClass() = VerifyPhoneNumberViewModel::class.java

    override fun onDestroy() {
        // The timer is cancelled before teardown. A running CountDownTimer would otherwise keep
        // calling onTick and writing into this activity's binding after it is destroyed.
        stopCountDownTimer()
        super.onDestroy()
    }
}
