/*
 * Drives a six-field one-time-code screen for membership registration. The fields form a fixed
 * chain (etSecondCode, etFourthCode, etSixthCode, etThirdCode, etFirstCode, etFifthCode): text
 * watchers move focus forward on each typed character, and key listeners move it back on
 * backspace. confirmOtp joins the six characters in that same chain order to build the code it
 * sends, and resendOtp asks for a new code with the stored registration request. Both calls run
 * through RxJava and report to the view model, whose events bindStateView turns into timer
 * restarts, error text, a failure dialog or a finished host activity. One shared CountDownTimer
 * drives the countdown text and keeps the resend button disabled until it ends.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_code;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.FragmentEnterMemberCodeBinding;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.point_system.congratulation.CongratulationActivity;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterOtpConfirmRequest;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterOtpRequest;
import com.brivevex.app.ui.feature.point_system.register_member.phone_update_and_join_member.PhoneUpdateAndJoinMemberActivity;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.google.gson.Gson;

import app.account.devicetoken.GsonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements OnFocusChangeListener so every code field shares onFocusChange, which hides the
 * keyboard when a field loses focus.
 */
public class EnterMemberCodeFragment extends BaseMVVMFragment<FragmentEnterMemberCodeBinding, EnterMemberCodeViewModel> implements View.OnFocusChangeListener {

    /**
     * Argument key read in initView. When it is absent, the host is treated as a
     * RegisterMemberActivity and asked to update its step layout. When it is present, a true value
     * sets isUpdatePhone.
     */
    public static String IS_UPDATE_PHONE = "IS_UPDATE_PHONE";
    /**
     * Argument key whose int value seeds viewModel.resendCount.
     */
    public static String NUM_REFRESH = "NUM_REFRESH";

    /**
     * Chooses which host activity type bindStateView casts to for the failure dialog, and whether
     * the success result code is 3 or RESULT_OK; it stays false unless the argument is true.
     */
    private Boolean isUpdatePhone = false;

    @Override
    public Class<EnterMemberCodeViewModel> modelClass() {
        return EnterMemberCodeViewModel.class;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_enter_member_code;
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        setUpEditText();

        // Resend starts disabled in initView and only becomes clickable when a countdown finishes.
        getBinding().buttonReSend.setOnClickListener(v -> resendOtp(v));
        getBinding().buttonConfirm.setOnClickListener(v -> confirmOtp(v));
    }

    /**
     * The single running timer; startCountDownTimer cancels it before replacing it, so at most one
     * countdown updates the views at a time.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initView() {
        super.initView();
        // Arguments are read without a null check, so the fragment must be created with a bundle.
        Bundle bundle = this.getArguments();
        GAManager gaManager = new GAManager(requireContext());
        gaManager.trackEvent(MallEvents.eventScreenRegisterMembershipEnterPasscode);
        if (!bundle.containsKey(IS_UPDATE_PHONE)) {
            ((RegisterMemberActivity) requireActivity()).updateLayoutStep();
        } else {
            // A false value leaves isUpdatePhone at its default of false.
            if (bundle.getBoolean(IS_UPDATE_PHONE)) {
                isUpdatePhone = bundle.getBoolean(IS_UPDATE_PHONE);
            }
        }
        // Listeners are attached before clearAllValueCode runs its clearFocus calls, so a focused
        // field can hide the keyboard there.
        getBinding().etSecondCode.setOnFocusChangeListener(this);
        getBinding().etFourthCode.setOnFocusChangeListener(this);
        getBinding().etSixthCode.setOnFocusChangeListener(this);
        getBinding().etThirdCode.setOnFocusChangeListener(this);
        getBinding().etFirstCode.setOnFocusChangeListener(this);
        getBinding().etFifthCode.setOnFocusChangeListener(this);
        clearAllValueCode();

        if (bundle.containsKey("BUNDLE_KEY_REGISTER_MEMBER")) {
            // The registration request arrives as a JSON string and is kept on the view model,
            // where both confirmOtp and resendOtp read it; without the key, registerOtpRequest
            // keeps whatever the view model already held.
            MembershipRegisterOtpRequest membershipRegisterOtpRequest = new Gson().fromJson(bundle.getString("BUNDLE_KEY_REGISTER_MEMBER"), MembershipRegisterOtpRequest.class);
            viewModel.registerOtpRequest = membershipRegisterOtpRequest;
        }
        if (bundle.containsKey(NUM_REFRESH)) {
            viewModel.resendCount = bundle.getInt(NUM_REFRESH);
        }
        // Resend stays disabled for the first 120,000 ms (2 × 60 × 1000), the same span used after
        // each successful resend; onFinish re-enables it.
        isActiveResendButton(false);
        startCountDownTimer(2 * 60 * 1000, false, null);

    }

    private void setUpEditText() {

        // Each watcher ignores the string it receives and rereads its own field; once that field
        // holds one non-blank character, focus moves to the next field in the chain.
        getBinding().etSecondCode.addTextChangedListener(new TextChanged() {
            @Override
            public void onTextChange(String s) {
                handleEditTextLen1(getBinding().etSecondCode, getBinding().etFourthCode);
            }
        });
        getBinding().etFourthCode.addTextChangedListener(new TextChanged() {
            @Override
            public void onTextChange(String s) {
                handleEditTextLen1(getBinding().etFourthCode, getBinding().etSixthCode);
            }
        });
        getBinding().etSixthCode.addTextChangedListener(new TextChanged() {
            @Override
            public void onTextChange(String s) {
                handleEditTextLen1(getBinding().etSixthCode, getBinding().etThirdCode);
            }
        });
        getBinding().etThirdCode.addTextChangedListener(new TextChanged() {
            @Override
            public void onTextChange(String s) {
                handleEditTextLen1(getBinding().etThirdCode, getBinding().etFirstCode);
            }
        });
        getBinding().etFirstCode.addTextChangedListener(new TextChanged() {
            @Override
            public void onTextChange(String s) {
                handleEditTextLen1(getBinding().etFirstCode, getBinding().etFifthCode);
            }
        });
        // The last field has no next field, so its watcher decides whether confirm can be pressed
        // instead of moving focus.
        getBinding().etFifthCode.addTextChangedListener(new TextChanged() {
            @Override
            public void onTextChange(String s) {
                // Confirm is enabled only when the last field and the other five each hold one
                // character.
                if (isCodeComplete()) {
                    // Dropping focus from the last field runs onFocusChange, which hides the
                    // keyboard once the code is full.
                    getBinding().etFifthCode.clearFocus();
                    isActiveConfirmButton(true);
                } else {
                    isActiveConfirmButton(false);
                }
            }
        });

        // etSecondCode gets no key listener because it is first in the chain and has nothing to go
        // back to. Each listener returns false, so the delete key still reaches the field's normal
        // handling.
        getBinding().etFourthCode.setOnKeyListener((View.OnKeyListener) (v, keyCode, event) -> onBackspaceFourth(v, keyCode, event));
        getBinding().etSixthCode.setOnKeyListener((View.OnKeyListener) (v, keyCode, event) -> onBackspaceSixth(v, keyCode, event));
        getBinding().etThirdCode.setOnKeyListener((View.OnKeyListener) (v, keyCode, event) -> onBackspaceThird(v, keyCode, event));
        getBinding().etFirstCode.setOnKeyListener((View.OnKeyListener) (v, keyCode, event) -> onBackspaceFirst(v, keyCode, event));
        getBinding().etFifthCode.setOnKeyListener((View.OnKeyListener) (v, keyCode, event) -> onBackspaceFifth(v, keyCode, event));

    }

    /**
     * Counts characters after trim, so a field holding only a space counts as empty, and a field
     * holding two characters also fails the check.
     */
    private boolean isCodeComplete() {
        return getBinding().etSecondCode.getText().toString().trim().length() == 1
                && getBinding().etFourthCode.getText().toString().trim().length() == 1
                && getBinding().etSixthCode.getText().toString().trim().length() == 1
                && getBinding().etThirdCode.getText().toString().trim().length() == 1
                && getBinding().etFirstCode.getText().toString().trim().length() == 1
                && getBinding().etFifthCode.getText().toString().trim().length() == 1;
    }

    /**
     * FUNC HANDLE FOCUS AND BACKSPACE
     */
    private void handleEditTextLen1(EditText editTextCurrent, EditText editTextNext) {
        // Before moving on, the listener is removed from the current field so that losing focus
        // here does not hide the keyboard mid-entry; it is reattached afterwards. Any trimmed
        // length other than one, such as after a clear, leaves focus where it is.
        if (editTextCurrent.getText().toString().trim().length() == 1) {
            editTextCurrent.setOnFocusChangeListener(null);
            editTextNext.requestFocus();
            editTextNext.setOnFocusChangeListener(this);
            editTextCurrent.setOnFocusChangeListener(this);
        }
    }

    /**
     * Acts only on the key-down of a delete pressed in an already empty field: focus goes back to
     * etSecondCode and that field is cleared, so one backspace erases the previous character.
     */
    private boolean onBackspaceFourth(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_DEL) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (getBinding().etFourthCode.getText().toString().trim().isEmpty()) {
                    handleEditTextLen0(getBinding().etFourthCode, getBinding().etSecondCode);
                    getBinding().etSecondCode.getText().clear();
                }
            }
        }
        return false;
    }

    /**
     * Same rule one step further along: an empty etSixthCode clears etFourthCode and moves focus
     * back to it.
     */
    private boolean onBackspaceSixth(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_DEL) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (getBinding().etSixthCode.getText().toString().trim().isEmpty()) {
                    getBinding().etFourthCode.getText().clear();
                    handleEditTextLen0(getBinding().etSixthCode, getBinding().etFourthCode);
                }
            }
        }
        return false;
    }

    /**
     * An empty etThirdCode clears etSixthCode and moves focus back to it.
     */
    private boolean onBackspaceThird(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_DEL) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (getBinding().etThirdCode.getText().toString().trim().isEmpty()) {
                    getBinding().etSixthCode.getText().clear();
                    handleEditTextLen0(getBinding().etThirdCode, getBinding().etSixthCode);
                }
            }
        }
        return false;
    }

    /**
     * An empty etFirstCode clears etThirdCode and moves focus back to it.
     */
    private boolean onBackspaceFirst(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_DEL) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (getBinding().etFirstCode.getText().toString().trim().isEmpty()) {
                    getBinding().etThirdCode.getText().clear();
                    handleEditTextLen0(getBinding().etFirstCode, getBinding().etThirdCode);
                }
            }
        }
        return false;
    }

    /**
     * An empty etFifthCode clears etFirstCode and moves focus back to it; the cleared field's
     * watcher sees length zero and does not push focus forward again.
     */
    private boolean onBackspaceFifth(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_DEL) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (getBinding().etFifthCode.getText().toString().trim().isEmpty()) {
                    getBinding().etFirstCode.getText().clear();
                    handleEditTextLen0(getBinding().etFifthCode, getBinding().etFirstCode);
                }
            }
        }
        return false;
    }

    /**
     * Mirror of handleEditTextLen1 for moving backwards. Every caller has already checked that the
     * current field is empty and only clears the previous field, so the inner check holds for each
     * of them.
     */
    private void handleEditTextLen0(EditText editTextCurrent, EditText editTextNext) {
        if (editTextCurrent.getText().toString().trim().length() == 0) {
            editTextCurrent.setOnFocusChangeListener(null);
            editTextNext.requestFocus();
            editTextNext.setOnFocusChangeListener(this);
            editTextCurrent.setOnFocusChangeListener(this);
        }
    }


    /**
     * @param v: SEND THE ENTERED CODE TO SERVER TO CONFIRM THE OTP
     */
    private void confirmOtp(View v) {
        // When isDoubleClick reports true, the tap is dropped without sending anything.
        if (isDoubleClick()) {
            return;
        }
        //objects for verify
        String firstCode = getBinding().etSecondCode.getText().toString();
        String secondCode = getBinding().etFourthCode.getText().toString();
        String thirdCode = getBinding().etSixthCode.getText().toString();
        String fourthCode = getBinding().etThirdCode.getText().toString();
        String fifthCode = getBinding().etFirstCode.getText().toString();
        String sixthCode = getBinding().etFifthCode.getText().toString();

        // Characters are joined in chain order without trimming; for example, fields holding 1, 2,
        // 3, 4, 5, 6 from etSecondCode through etFifthCode give "123456".
        StringBuilder codeBuilder = new StringBuilder();
        codeBuilder.append(firstCode).append(secondCode).append(thirdCode).append(fourthCode).append(fifthCode).append(sixthCode);
        String otpCode = codeBuilder.toString();
        EnterMemberCodeViewModel viewModel = this.viewModel;
        MembershipRegisterOtpConfirmRequest request = new MembershipRegisterOtpConfirmRequest(viewModel.registerOtpRequest, otpCode);
        // The network call runs on the io scheduler and results come back on the main thread.
        // Loading shows at subscription, and doFinally hides it after either success or error. The
        // view model callbacks turn the outcome into events that bindStateView handles.
        Disposable disposable = viewModel.pointSystemApi.apiInterface.memberRegisterOtpConfirm(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> viewModel.showLoading())
                .doFinally(() -> viewModel.hideLoading())
                .subscribe(response -> viewModel.onConfirmOtpSuccess(response), throwable -> viewModel.onConfirmOtpError(throwable));
        // The subscription is kept in the view model's disposables rather than in the fragment.
        viewModel.disposables.add(disposable);
    }

    /**
     * @param v: RESEND OTP
     */
    private void resendOtp(View v) {
        if (isDoubleClick()) {
            return;
        }
        EnterMemberCodeViewModel viewModel = this.viewModel;
        PointSystemApiManager apiManager = viewModel.pointSystemApi;
        MembershipRegisterOtpRequest request = viewModel.registerOtpRequest;
        // Requests a new code with the same stored registration request; on success, bindStateView
        // clears the fields and restarts the 120-second countdown.
        Disposable disposable = apiManager.apiInterface.memberRegisterOtp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> viewModel.showLoading())
                .doFinally(() -> viewModel.hideLoading())
                .subscribe(response -> viewModel.onResendOtpSuccess(response), throwable -> viewModel.onResendOtpError(throwable));
        viewModel.disposables.add(disposable);
    }

    @Override
    public void bindStateView() {
        super.bindStateView();
        // Observed with the view lifecycle owner, so events stop arriving once the view is
        // destroyed. The checks are separate ifs, each matching one event type.
        viewModel.eventLiveData.observe(getViewLifecycleOwner(), enterCodeEvent -> {
            if (enterCodeEvent instanceof EnterMemberCodeViewModel.EnterCodeEvent.ResendOtpSuccess) {
                clearAllValueCode();
                startCountDownTimer(2 * 60 * 1000, false, null);
                DialogUtils.showMessage(requireActivity(), getString(R.string.dialog_resent));
            }
            if (enterCodeEvent instanceof EnterMemberCodeViewModel.EnterCodeEvent.Success) {
                GAManager gaManager = new GAManager(requireContext());
                gaManager.trackEvent(MallEvents.eventScreenRegisterMembershipSuccess);
                // The timer stops before the host finishes, so no tick updates the screen after
                // success.
                stopCountDownTimer();
                boolean fromFacility = false;
                boolean fromEvCharging = false;
                // Both flags come from the host activity's intent; without an activity or intent,
                // both stay false.
                if(getActivity() != null && getActivity().getIntent() != null) {
                    fromFacility = getActivity().getIntent().getBooleanExtra("fromFacility", false);
                    fromEvCharging = getActivity().getIntent().getBooleanExtra("fromEvCharging", false);
                }
                // CongratulationActivity opens only when neither flag is set.
                if(!fromFacility && !fromEvCharging){
                    Intent intent = new Intent(requireContext(), CongratulationActivity.class);
                    requireActivity().startActivity(intent);
                }
                Intent intent = new Intent("REGISTER_MEMBER_SHIP");
                // setPackage limits the REGISTER_MEMBER_SHIP broadcast to receivers in this app.
                intent.setPackage(requireContext().getPackageName());
                requireContext().sendBroadcast(intent);
                Intent intentResult = new Intent();
                intentResult.putExtra("fromFacility", fromFacility);
                intentResult.putExtra("fromEvCharging", fromEvCharging);

                // Result code 3 marks completion on the phone-update path; both results carry the
                // two flags.
                if (isUpdatePhone) {
                    requireActivity().setResult(3, intentResult);
                } else {
                    requireActivity().setResult(Activity.RESULT_OK, intentResult);
                }
                requireActivity().finish();
            }
            if (enterCodeEvent instanceof EnterMemberCodeViewModel.EnterCodeEvent.FailureOtp) {
                // The error line is made visible here because clearAllValueCode hides it.
                getBinding().textViewTimer.setVisibility(View.VISIBLE);
                int codeError = ((EnterMemberCodeViewModel.EnterCodeEvent.FailureOtp) enterCodeEvent).code;
                // 422 shows the server message as it is.
                if (codeError == 422) {
                    getBinding().textViewTimer.setText(((EnterMemberCodeViewModel.EnterCodeEvent.FailureOtp) enterCodeEvent).message);
                }
                if (codeError == 938) {
                    // Turn the number inside the message into a placeholder for the countdown
                    StringBuilder stringBuilder = new StringBuilder();
                    // For 938, attemptsLeft is used as a number of seconds. Its decimal text is
                    // replaced by %s in the message, so with attemptsLeft 30 and the message "wait
                    // 30s" the format becomes "wait %s", and each tick writes the remaining
                    // seconds into it. replace swaps every occurrence of that text.
                    String numFailure = stringBuilder.append(((EnterMemberCodeViewModel.EnterCodeEvent.FailureOtp) enterCodeEvent).attemptsLeft).append("").toString();
                    String formatTextSecond = ((EnterMemberCodeViewModel.EnterCodeEvent.FailureOtp) enterCodeEvent).message.replace(numFailure, "%s");

                    // Zero or fewer seconds shows the message unchanged. Otherwise this countdown
                    // replaces the running one, so resend stays disabled until it ends.
                    if (((EnterMemberCodeViewModel.EnterCodeEvent.FailureOtp) enterCodeEvent).attemptsLeft < 1) {
                        getBinding().textViewTimer.setText(((EnterMemberCodeViewModel.EnterCodeEvent.FailureOtp) enterCodeEvent).message);
                    } else {
                        startCountDownTimer(((EnterMemberCodeViewModel.EnterCodeEvent.FailureOtp) enterCodeEvent).attemptsLeft * 1000L, true, formatTextSecond);
                    }
                }

            }
            if (enterCodeEvent instanceof EnterMemberCodeViewModel.EnterCodeEvent.FailureRegister) {
                StringBuilder stringBuilder = new StringBuilder();
                // FailureRegister uses the same scheme, with its code field as the seconds value.
                String textSecond = stringBuilder.append(((EnterMemberCodeViewModel.EnterCodeEvent.FailureRegister) enterCodeEvent).code).append("").toString();
                String formatText = ((EnterMemberCodeViewModel.EnterCodeEvent.FailureRegister) enterCodeEvent).message.replace(textSecond, "%s");

                // After the timer step, the failure dialog opens through the host activity that
                // isUpdatePhone selects; the cast requires the host to be of that type. The phone
                // is grouped by the regex, so twelve digits 123456789012 become "1234 5678 9012",
                // while a number with fewer than nine digits or any non-digit stays unchanged.
                if (((EnterMemberCodeViewModel.EnterCodeEvent.FailureRegister) enterCodeEvent).code < 1) {
                    getBinding().textViewTimer.setText(((EnterMemberCodeViewModel.EnterCodeEvent.FailureRegister) enterCodeEvent).message);
                } else {
                    startCountDownTimer(((EnterMemberCodeViewModel.EnterCodeEvent.FailureRegister) enterCodeEvent).code * 1000L, true, formatText);
                }

                /*IF USER CHOOSE UPDATE PHONE NUMBER*/
                if (isUpdatePhone) {
                    ((PhoneUpdateAndJoinMemberActivity) requireActivity())
                            .showRegisterDialog(getResources().getString(R.string.dialog_failure_register_title)
                                    , getResources().getString(R.string.dialog_failure_register_content)
                                    , getResources().getString(R.string.dialog_failure_register_button_come_home),
                                    GsonHelper.getUserInfo().phone.replaceAll("^(\\d+)(\\d{4})(\\d{4})$", "$1 $2 $3"),
                                    R.drawable.ic_redeem_voucher_fail,
                                    false, ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER);
                } else {
                    ((RegisterMemberActivity) requireActivity())
                            .showRegisterDialog(getResources().getString(R.string.dialog_failure_register_title)
                                    , getResources().getString(R.string.dialog_failure_register_content)
                                    , getResources().getString(R.string.dialog_failure_register_button_come_home),
                                    GsonHelper.getUserInfo().phone.replaceAll("^(\\d+)(\\d{4})(\\d{4})$", "$1 $2 $3"),
                                    R.drawable.ic_redeem_voucher_fail,
                                    false, ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER);

                }
            }
        });
    }

    /**
     * Clearing the text fires the watchers: the last one disables confirm, and the others see
     * length zero and keep focus still. Each clearFocus on a focused field runs onFocusChange and
     * hides the keyboard.
     */
    private void clearAllValueCode() {
        getBinding().etSecondCode.getText().clear();
        getBinding().etFourthCode.getText().clear();
        getBinding().etSixthCode.getText().clear();
        getBinding().etThirdCode.getText().clear();
        getBinding().etFirstCode.getText().clear();
        getBinding().etFifthCode.getText().clear();

        getBinding().etSecondCode.clearFocus();
        getBinding().etFourthCode.clearFocus();
        getBinding().etSixthCode.clearFocus();
        getBinding().etThirdCode.clearFocus();
        getBinding().etFirstCode.clearFocus();
        getBinding().etFifthCode.clearFocus();
        // Hides the error line until a FailureOtp event shows it again.
        getBinding().textViewTimer.setVisibility(View.GONE);
        isActiveConfirmButton(false);

    }

    @Override
    public void onDestroyView() {
        // Ticks call getBinding, so the timer is cancelled before the base class tears down the
        // view.
        stopCountDownTimer();
        super.onDestroyView();
    }

    /**
     * isReSend selects whether ticks also write formatText into textViewTimer, so formatText must
     * be non-null and hold one %s when isReSend is true. Remaining time is shown in whole seconds,
     * truncated; for example, 119,400 ms remaining shows 119.
     */
    public void startCountDownTimer(long millisInFuture, boolean isReSend, String formatText) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isActiveResendButton(false);
        // Ticks every 1000 ms.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // tvErrorOtp shows the remaining time on every tick, in both modes.
                getBinding().tvErrorOtp.setText(String.format(getResources().getString(R.string.register_member_time), (millisUntilFinished / 1000) + ""));

                if (!isReSend) {
                    return;
                }
                getBinding().textViewTimer.setText(String.format(formatText, (millisUntilFinished / 1000) + ""));
            }

            @Override
            public void onFinish() {
                // Only the natural end of a countdown enables resend; cancel skips onFinish, so
                // replacing or stopping a timer never does.
                isActiveResendButton(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * Cancelling leaves the resend button in whatever state it had.
     */
    public void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Sets clickable and enabled along with the look, so an inactive confirm ignores taps as well
     * as looking grey.
     */
    public void isActiveConfirmButton(boolean isActive) {
        if (isActive) {
            getBinding().buttonConfirm.setBackgroundResource(R.drawable.bg_button_continue);
            getBinding().buttonConfirm.setTextColor(getResources().getColor(R.color.white));
        } else {
            getBinding().buttonConfirm.setBackgroundResource(R.drawable.button_inactive);
            getBinding().buttonConfirm.setTextColor(getResources().getColor(R.color.grey_828282));
        }
        getBinding().buttonConfirm.setClickable(isActive);
        getBinding().buttonConfirm.setEnabled(isActive);
    }

    /**
     * Same pattern as isActiveConfirmButton, using the resend button's own drawable and color when
     * active.
     */
    public void isActiveResendButton(boolean isActive) {
        if (isActive) {
            getBinding().buttonReSend.setBackgroundResource(R.drawable.bg_button_resend_code);
            getBinding().buttonReSend.setTextColor(getResources().getColor(R.color.button_border_color));
        } else {
            getBinding().buttonReSend.setBackgroundResource(R.drawable.button_inactive);
            getBinding().buttonReSend.setTextColor(getResources().getColor(R.color.grey_828282));
        }
        getBinding().buttonReSend.setClickable(isActive);
        getBinding().buttonReSend.setEnabled(isActive);
    }


    /*CONTROL EDIT TEXTS FOCUS*/
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus loss hides the keyboard; handleEditTextLen1 and handleEditTextLen0 detach
        // this listener from the field being left, so moving between fields keeps the keyboard
        // open.
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }
}
