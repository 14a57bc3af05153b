/*
 * Runs the one-time-code step of a profile edit. Six single-digit fields are chained so that
 * typing moves forward and deleting on an empty field moves back, and the confirm button turns on
 * once the last field holds a character. Submit sends the stored CustomerUpdateRequest, with the
 * joined code, as multipart parts, and resend calls editProfile again; both add their
 * subscriptions to the view model's compositeDisposable. Events observed on enterCodeEvents become
 * countdown text, warning dialogs that lead to EnterUpdateUserInfoFragment, a failure dialog or a
 * success dialog. One CountDownTimer, replaced on each start, keeps the resend button disabled
 * until it finishes.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.FragmentEnterMemberCodeBinding;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.network.redeem.model.CustomerUpdateRequest;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.tabhome.DialogUpdateProfile;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code.EnterMemberProfileCodeViewModel.EnterCodeEvent;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.update_information.EnterUpdateUserInfoFragment;
import com.google.gson.Gson;

import app.account.devicetoken.GsonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.listeners.membercode.EnterMemberProfileCodeAction;
import app.listeners.membercode.EnterMemberProfileCodeConsumer;

public class EnterMemberProfileCodeFragment extends BaseMVVMFragment<FragmentEnterMemberCodeBinding, EnterMemberProfileCodeViewModel> implements View.OnFocusChangeListener {
    /**
     * Bundle key read in initView; when true, closing the success dialog restarts the app instead
     * of popping the back stack.
     */
    public static String CHANGE_MALL = "CHANGE_MALL";
    /**
     * Bundle key whose int value initView copies into viewModel.retryCount.
     */
    public static String NUM_REFRESH = "NUM_REFRESH";
    /**
     * Holds at most one running timer: startCountDownTimer cancels the previous one before
     * replacing it, and stopCountDownTimer and onDestroyView cancel it.
     */
    private CountDownTimer countDownTimer;
    private boolean changeMall;
    /**
     * Optional callback run after a successful verification; it is null when the no-argument
     * constructor was used, so callers must check it.
     */
    private OnUpdateInfo mOnUpdateInfo;

    public interface OnUpdateInfo {
        void onUpdates();
    }

    public EnterMemberProfileCodeFragment() {
        changeMall = false;
    }

    /**
     * When the system recreates the fragment it uses the no-argument constructor, so the callback
     * passed here does not survive recreation and stays null.
     */
    public EnterMemberProfileCodeFragment(OnUpdateInfo mOnUpdateInfo) {
        changeMall = false;
        this.mOnUpdateInfo = mOnUpdateInfo;
    }

    @Override
    public void bindStateView() {
        super.bindStateView();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // each branch can use getBinding() without a check.
        viewModel.enterCodeEvents.observe(getViewLifecycleOwner(), enterCodeEvent -> {
            // A successful resend empties the six fields, hides the error line, disables confirm,
            // restarts the two-minute countdown (which also disables resend) and shows a
            // confirmation message.
            if (enterCodeEvent instanceof EnterCodeEvent.ResendOtpSuccess) {
                clearAllValueCode();
                startCountDownTimer(120000L, false, null);
                DialogUtils.showMessage(requireActivity(), getString(R.string.dialog_resent));
            }
            // Both mismatch events stop the countdown and show the same warning dialog; only the
            // message and the flag passed on to EnterUpdateUserInfoFragment differ.
            if (enterCodeEvent instanceof EnterCodeEvent.RegisterUnMatchCCCD) {
                showDialogConfirmWaon(R.string.un_match_cccd, true, false);
                stopCountDownTimer();
            }
            if (enterCodeEvent instanceof EnterCodeEvent.RegisterUnMatchPhone) {
                showDialogConfirmWaon(R.string.un_match_phone, false, true);
                stopCountDownTimer();
            }
            // Stopping the timer here means onFinish never runs, so the resend button stays
            // disabled while the success dialog is shown.
            if (enterCodeEvent instanceof EnterCodeEvent.Success || enterCodeEvent instanceof EnterCodeEvent.fullMatchSuccessful) {
                showVerifySuccessDialog();
                stopCountDownTimer();
            }
            // The timer line is always made visible first; codes other than 422 and 938 leave its
            // text unchanged.
            if (enterCodeEvent instanceof EnterCodeEvent.FailureOtp) {
                getBinding().textViewTimer.setVisibility(View.VISIBLE);
                EnterCodeEvent.FailureOtp e = (EnterCodeEvent.FailureOtp) enterCodeEvent;
                // Code 422 shows the server message as it is, with no countdown.
                if (e.errorCode == 422) getBinding().textViewTimer.setText(e.message);
                if (e.errorCode == 938) {
                    // Put a placeholder where the seconds are so the countdown can refresh the message
                    String code = e.attemptsLeft + "";
                    String mes = e.message.replace(code, "%s");
                    if (e.attemptsLeft >= 1) {
                        // Example: with attemptsLeft 30 and the message "wait 30 s", mes becomes
                        // "wait %s s" and a 30000 ms countdown rewrites it each tick as "wait 29
                        // s", "wait 28 s", and so on. Because replace swaps every match, the same
                        // digits anywhere else in the message also become %s.
                        startCountDownTimer((long) e.attemptsLeft * 1000, true, mes);
                    } else {
                        // With zero or negative attemptsLeft there is nothing to count down, so
                        // the raw message is shown.
                        getBinding().textViewTimer.setText(e.message);
                    }
                }
            }
            // Unlike FailureOtp, this branch does not change the visibility of textViewTimer, so
            // its text is seen only if the view is already visible.
            if (enterCodeEvent instanceof EnterCodeEvent.FailureRegister) {
                EnterCodeEvent.FailureRegister e = (EnterCodeEvent.FailureRegister) enterCodeEvent;
                String code = e.errorCode + "";
                String mes = e.message.replace(code, "%s");
                // Here errorCode is used as the number of seconds to count down, with the same
                // placeholder substitution as the 938 case above.
                if (e.errorCode >= 1) {
                    startCountDownTimer((long) e.errorCode * 1000, true, mes);
                } else {
                    getBinding().textViewTimer.setText(e.message);
                }
                // The regex splits the stored phone into a leading group and two groups of four
                // digits. For example, 0912345678 becomes "09 1234 5678". A value with non-digits
                // or fewer than nine digits does not match and is shown unchanged.
                showRegisterDialog(getResources().getString(R.string.dialog_failure_register_title),
                        getResources().getString(R.string.dialog_failure_register_content),
                        getResources().getString(R.string.dialog_failure_register_button_come_home),
                        GsonHelper.getUser().phone.replaceAll("^(\\d+)(\\d{4})(\\d{4})$", "$1 $2 $3"),
                        R.drawable.ic_redeem_voucher_fail, false, ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER);

            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_enter_member_code;
    }

    /**
     * Sets up tracking, the focus listeners and the header, then reads the bundle before starting
     * the first countdown.
     */
    @Override
    public void initView() {
        super.initView();
        new GAManager(requireContext()).trackEvent(MallEvents.eventScreenRegisterMembershipEnterPasscode);
        // Each field hides the keyboard when it loses focus, through onFocusChange.
        getBinding().etSecondCode.setOnFocusChangeListener(this);
        getBinding().etFourthCode.setOnFocusChangeListener(this);
        getBinding().etSixthCode.setOnFocusChangeListener(this);
        getBinding().etThirdCode.setOnFocusChangeListener(this);
        getBinding().etFirstCode.setOnFocusChangeListener(this);
        getBinding().etFifthCode.setOnFocusChangeListener(this);
        getBinding().cardView.setVisibility(View.VISIBLE);
        setTextHeader(getResources().getString(R.string.edit_profile));
        setTitleBold(false);
        clearAllValueCode();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The request arrives as JSON under this key; the same key is used when the request is
            // sent on to EnterUpdateUserInfoFragment.
            if (bundle.containsKey("BUNDLE_KEY_REGISTER_MEMBER")) {
                CustomerUpdateRequest customerUpdateRequest = new Gson()
                        .fromJson(bundle.getString("BUNDLE_KEY_REGISTER_MEMBER"), CustomerUpdateRequest.class);
                viewModel.customerUpdateRequest = customerUpdateRequest;
            }
            if (bundle.containsKey(NUM_REFRESH)) {
                viewModel.retryCount = bundle.getInt(NUM_REFRESH);
            }
            if (bundle.containsKey(CHANGE_MALL)) {
                changeMall = bundle.getBoolean(CHANGE_MALL, false);
            }
        }
        // Resend starts disabled and is enabled only by the timer's onFinish, after the full 120
        // seconds.
        isActiveResendButton(false);
        startCountDownTimer(120000L, false, null);
    }

    /**
     * Resets the entry to its blank state: clears text and focus in all six fields, hides the
     * error line and disables confirm.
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
        // Hidden here; only the FailureOtp branch makes it visible again.
        getBinding().textViewTimer.setVisibility(View.GONE);
        isActiveConfirmButton(false);
    }

    /**
     * Sets the field order second, fourth, sixth, third, first, fifth. Text watchers move focus
     * forward and key listeners move it back; submitOtp joins the digits in this same order.
     */
    private void setUpEditText() {
        // Each of the first five watchers moves focus to the next field once the current one holds
        // exactly one non-blank character.
        getBinding().etSecondCode.addTextChangedListener((TextChanged) s -> {
            handleEditTextLen1(getBinding().etSecondCode, getBinding().etFourthCode);
        });
        getBinding().etFourthCode.addTextChangedListener((TextChanged) s -> {
            handleEditTextLen1(getBinding().etFourthCode, getBinding().etSixthCode);
        });
        getBinding().etSixthCode.addTextChangedListener((TextChanged) s -> {
            handleEditTextLen1(getBinding().etSixthCode, getBinding().etThirdCode);
        });
        getBinding().etThirdCode.addTextChangedListener((TextChanged) s -> {
            handleEditTextLen1(getBinding().etThirdCode, getBinding().etFirstCode);
        });
        getBinding().etFirstCode.addTextChangedListener((TextChanged) s -> {
            handleEditTextLen1(getBinding().etFirstCode, getBinding().etFifthCode);
        });
        // The last field has no next field, so its watcher drives the confirm button. Only this
        // field's content decides the button state, not whether the earlier fields are filled.
        getBinding().etFifthCode.addTextChangedListener((TextChanged) s -> {
            if (s.trim().length() == 1) {
                // Clearing focus triggers onFocusChange, which hides the keyboard once the code is
                // complete.
                getBinding().etFifthCode.clearFocus();
                isActiveConfirmButton(true);
            } else {
                isActiveConfirmButton(false);
            }
        });
        // Delete pressed in an empty field moves focus to the previous field and empties it, so
        // the next digit typed replaces it. Returning false lets the key's normal handling go on.
        getBinding().etFourthCode.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getBinding().etFourthCode.getText().toString().trim().isEmpty()) {
                        handleEditTextLen0(getBinding().etFourthCode, getBinding().etSecondCode);
                        // This field clears the previous field after moving focus, while the
                        // listeners below clear it first; either way the previous field ends up
                        // focused and empty.
                        getBinding().etSecondCode.getText().clear();
                    }
                }
            }
            return false;
        });
        getBinding().etSixthCode.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getBinding().etSixthCode.getText().toString().trim().isEmpty()) {
                        // Clearing the previous field fires its text watcher, but with length 0
                        // handleEditTextLen1 does nothing, so focus does not jump forward again.
                        getBinding().etFourthCode.getText().clear();
                        handleEditTextLen0(getBinding().etSixthCode, getBinding().etFourthCode);
                    }
                }
            }
            return false;
        });
        getBinding().etThirdCode.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getBinding().etThirdCode.getText().toString().trim().isEmpty()) {
                        getBinding().etSixthCode.getText().clear();
                        handleEditTextLen0(getBinding().etThirdCode, getBinding().etSixthCode);
                    }
                }
            }
            return false;
        });
        getBinding().etFirstCode.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getBinding().etFirstCode.getText().toString().trim().isEmpty()) {
                        getBinding().etThirdCode.getText().clear();
                        handleEditTextLen0(getBinding().etFirstCode, getBinding().etThirdCode);
                    }
                }
            }
            return false;
        });
        getBinding().etFifthCode.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getBinding().etFifthCode.getText().toString().trim().isEmpty()) {
                        getBinding().etFirstCode.getText().clear();
                        handleEditTextLen0(getBinding().etFifthCode, getBinding().etFirstCode);
                    }
                }
            }
            return false;
        });
    }

    /**
     * The current field's focus listener is removed while focus moves on, so its loss of focus
     * does not call onFocusChange and hide the keyboard between digits. Both listeners are then
     * put back.
     */
    private void handleEditTextLen1(EditText editCurrent, EditText editNext) {
        if (editCurrent.getText().toString().trim().length() == 1) {
            editCurrent.setOnFocusChangeListener(null);
            editNext.requestFocus();
            editNext.setOnFocusChangeListener(this);
            editCurrent.setOnFocusChangeListener(this);
        }
    }

    /**
     * Mirror of handleEditTextLen1 for deletion: it acts only when the current field is empty, and
     * it detaches the listener the same way so the keyboard stays open while moving back.
     */
    private void handleEditTextLen0(EditText editCurrent, EditText editNext) {
        if (editCurrent.getText().toString().trim().length() == 0) {
            editCurrent.setOnFocusChangeListener(null);
            editNext.requestFocus();
            editNext.setOnFocusChangeListener(this);
            editCurrent.setOnFocusChangeListener(this);
        }
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        setUpEditText();

        // buttonReSend runs the resend and buttonConfirm runs the submit. isActiveConfirmButton
        // and isActiveResendButton follow the same pairing.
        getBinding().buttonReSend.setOnClickListener(this::resendOtp);
        getBinding().buttonConfirm.setOnClickListener(this::submitOtp);
        // The listener pops this fragment and returns false.
        setOnBackPressListener(() -> {
            getParentFragmentManager().popBackStack();
            return false;
        });
    }

    /**
     * Builds a warning dialog whose action button leads to EnterUpdateUserInfoFragment. The two
     * flags tell that screen which field did not match, and the close icon only dismisses the
     * dialog.
     */
    private void showDialogConfirmWaon(int title, boolean isUnMatchCCCD, boolean isUnMatchPhone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_warning_has_header, null);
        TextView tvContentLabel = view.findViewById(R.id.tvContent);
        TextView buttonOK = view.findViewById(R.id.buttonOK);
        ImageView imgRedeemState = view.findViewById(R.id.imgRedeemState);
        ImageView btnClose = view.findViewById(R.id.btnClose);
        View tvTitle = view.findViewById(R.id.tvTitle);
        // The title view is hidden, so the string passed as title is shown as the body text.
        tvTitle.setVisibility(View.GONE);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        tvContentLabel.setText(getString(title));
        buttonOK.setText(getString(R.string.update_now).toUpperCase());
        imgRedeemState.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_crown));

        btnClose.setOnClickListener(v -> dismissDialog(alertDialog, v));

        // The double-click guard stops a second tap from pushing the update screen twice.
        buttonOK.setOnClickListener(v -> {
            if (isDoubleClick()) {
                return;
            }
            alertDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isUnMatchCCCD", isUnMatchCCCD);
            bundle.putBoolean("isUnMatchPhone", isUnMatchPhone);
            // The request travels as JSON under the same key initView reads, so the next screen
            // can prefill it; nothing is added when it is null.
            if (viewModel.customerUpdateRequest != null) {
                bundle.putString("BUNDLE_KEY_REGISTER_MEMBER",
                        new Gson().toJson(viewModel.customerUpdateRequest));
            }

            // Popping immediately removes this screen before the new one is added, so back from
            // the update screen does not return to code entry.
            getParentFragmentManager().popBackStackImmediate();
            Fragment fragment = new EnterUpdateUserInfoFragment();
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
            fragment.setArguments(bundle);
            // The new fragment is added to flContainerProfile and to the back stack, with custom
            // animations for both entering and popping.
            ft.add(R.id.flContainerProfile, fragment);
            ft.addToBackStack(null);
            ft.commit();
        });

        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Sends the stored request through editProfile again with no code attached. No schedulers are
     * set in this chain, so its threading is whatever editProfile returns.
     */
    private void resendOtp(View view) {
        if (isDoubleClick()) {
            return;
        }
        EnterMemberProfileCodeViewModel model = viewModel;
        CustomerUpdateRequest request = model.customerUpdateRequest;
        // The consumers and the action are built with the view model and a number (3, 1, 4 and 5
        // here; submit uses 0, 1 and 2) that selects their handling, so these numbers must stay
        // paired with those classes.
        Disposable disposable = model.pointSystemApiManager.editProfile(request, null)
                .doOnSubscribe(new EnterMemberProfileCodeConsumer(model, 3))
                .doFinally(new EnterMemberProfileCodeAction(model, 1))
                .subscribe(new EnterMemberProfileCodeConsumer(model, 4), new EnterMemberProfileCodeConsumer(model, 5));
        // The subscription is held by the view model's compositeDisposable, not by this view.
        model.compositeDisposable.add(disposable);
    }

    /**
     * Joins the six digits into the request and sends every request field as a multipart text
     * part.
     */
    private void submitOtp(View view) {
        if (isDoubleClick()) {
            return;
        }
        String etSecondCode = getBinding().etSecondCode.getText().toString();
        String etFourthCode = getBinding().etFourthCode.getText().toString();
        String etSixthCode = getBinding().etSixthCode.getText().toString();
        String etThirdCode = getBinding().etThirdCode.getText().toString();
        String etFirstCode = getBinding().etFirstCode.getText().toString();
        String etFifthCode = getBinding().etFifthCode.getText().toString();
        // For example, digits 1 to 6 typed in field order (second, fourth, sixth, third, first,
        // fifth) give "123456".
        String otp = new StringBuilder().append(etSecondCode).append(etFourthCode).append(etSixthCode)
                .append(etThirdCode).append(etFirstCode).append(etFifthCode).toString();
        EnterMemberProfileCodeViewModel model = viewModel;
        CustomerUpdateRequest request = model.customerUpdateRequest;
        // Writing the code into the shared request also means it is kept on
        // viewModel.customerUpdateRequest after the call.
        request.setOtp(otp);
        PointSystemApiManager apiManager = model.pointSystemApiManager;
        RequestBody fullNameBody = RequestBody.create(request.getFullName(), MediaType.parse("multipart/form-data"));
        RequestBody identificationNumberBody = RequestBody.create(request.getIdentificationNumber(), MediaType.parse("multipart/form-data"));
        // Nullable fields that use a ternary are sent as an empty part rather than omitted.
        // Numeric fields are turned into text by string concatenation or String.valueOf.
        RequestBody identificationNumberTypeBody = RequestBody.create(request.getIdentificationNumberType() != null
                ? String.valueOf(request.getIdentificationNumberType()) : "", MediaType.parse("multipart/form-data"));
        RequestBody emailBody = RequestBody.create(request.getEmail(), MediaType.parse("multipart/form-data"));
        RequestBody phoneBody = RequestBody.create(request.getPhone(), MediaType.parse("multipart/form-data"));
        RequestBody genderBody = RequestBody.create("" + request.getGender(), MediaType.parse("multipart/form-data"));
        RequestBody birthdayBody = RequestBody.create(request.getBirthday(), MediaType.parse("multipart/form-data"));
        RequestBody provinceIdBody = RequestBody.create("" + request.getProvinceID(), MediaType.parse("multipart/form-data"));
        RequestBody wardIdBody = RequestBody.create("" + request.getWardID(), MediaType.parse("multipart/form-data"));
        RequestBody addressBody = RequestBody.create(request.getAddress(), MediaType.parse("multipart/form-data"));
        RequestBody verifyPhoneBody = RequestBody.create("" + request.getVerifyPhone(), MediaType.parse("multipart/form-data"));
        RequestBody registerMembershipBody = RequestBody.create("" + request.getRegisterMembership(),
                MediaType.parse("multipart/form-data"));
        RequestBody registerMallIdBody = RequestBody.create(request.getRegisterMallId() != null ? "" + request.getRegisterMallId() : "",
                MediaType.parse("multipart/form-data"));
        RequestBody referrerCodeBody = RequestBody.create(request.getReferrerCode() != null ? "" + request.getReferrerCode() : "",
                MediaType.parse("multipart/form-data"));
        RequestBody otpBody = RequestBody.create(request.getOtp() != null ? "" + request.getOtp() : "",
                MediaType.parse("multipart/form-data"));
        RequestBody introductionStoreBody = RequestBody.create(request.getIntroductionStore() != null ? "" + request.getIntroductionStore()
                : "", MediaType.parse("multipart/form-data"));
        RequestBody occupationBody = RequestBody.create(request.getOccupation() != null ? String.valueOf(request.getOccupation()) : "",
                MediaType.parse("multipart/form-data"));
        RequestBody countryIdBody = RequestBody.create(request.getCountryId() != null ? String.valueOf(request.getCountryId()) : "",
                MediaType.parse("multipart/form-data"));
        // Arguments are positional, and countryIdBody comes before verifyPhoneBody here even
        // though it is built later, so the order must follow editProfileOtp's parameters, not the
        // order the bodies are built in. Work runs on the io scheduler and results come back on
        // the main thread.
        Disposable disposable = apiManager.apiInterface.editProfileOtp(fullNameBody, identificationNumberBody,
                identificationNumberTypeBody, emailBody, phoneBody, genderBody, birthdayBody, provinceIdBody, wardIdBody,
                addressBody, countryIdBody, verifyPhoneBody, registerMembershipBody, registerMallIdBody, referrerCodeBody,
                introductionStoreBody, occupationBody, otpBody, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new EnterMemberProfileCodeConsumer(model, 0)).doFinally(new EnterMemberProfileCodeAction(model, 0))
                .subscribe(new EnterMemberProfileCodeConsumer(model, 1), new EnterMemberProfileCodeConsumer(model, 2));
        model.compositeDisposable.add(disposable);
    }

    @Override
    public Class<EnterMemberProfileCodeViewModel> modelClass() {
        return EnterMemberProfileCodeViewModel.class;
    }

    /**
     * Counts down totalTimeInMil in one-second ticks and always rewrites the resend hint. When
     * isError is true it also formats textError, which must contain one %s, with the seconds left.
     */
    public void startCountDownTimer(long totalTimeInMil, boolean isError, String textError) {
        // Cancelling first keeps only one timer writing to the views; without it an older timer's
        // onFinish could enable resend early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isActiveResendButton(false);
        countDownTimer = new CountDownTimer(totalTimeInMil, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 119600 ms left shows as 119.
                // CountDownTimer's first tick comes right after start, so the text appears at
                // once.
                getBinding().tvErrorOtp.setText(String.format(getResources().getString(R.string.register_member_time), millisUntilFinished / 1000 + ""));
                if (isError) {
                    getBinding().textViewTimer.setText(String.format(textError, millisUntilFinished / 1000 + ""));
                }
            }

            @Override
            public void onFinish() {
                // This is the only place in the fragment that enables resend; a cancelled timer
                // never reaches it.
                isActiveResendButton(true);
            }
        }.start();
    }

    /**
     * Cancels without calling onFinish, so the resend button keeps its current state.
     */
    public void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Toggles buttonConfirm, which is the submit button here. Both clickable and enabled are set so
     * a greyed button cannot be tapped.
     */
    public void isActiveConfirmButton(boolean isSuccess) {
        if (isSuccess) {
            getBinding().buttonConfirm.setBackgroundResource(R.drawable.bg_button_continue);
            getBinding().buttonConfirm.setTextColor(getResources().getColor(R.color.white));
        } else {
            getBinding().buttonConfirm.setBackgroundResource(R.drawable.button_inactive);
            getBinding().buttonConfirm.setTextColor(getResources().getColor(R.color.grey_828282));
        }
        getBinding().buttonConfirm.setClickable(isSuccess);
        getBinding().buttonConfirm.setEnabled(isSuccess);
    }

    /**
     * Toggles buttonReSend, which triggers the resend here.
     */
    public void isActiveResendButton(boolean isSuccess) {
        if (isSuccess) {
            getBinding().buttonReSend.setBackgroundResource(R.drawable.bg_button_resend_code);
            getBinding().buttonReSend.setTextColor(getResources().getColor(R.color.button_border_color));
        } else {
            getBinding().buttonReSend.setBackgroundResource(R.drawable.button_inactive);
            getBinding().buttonReSend.setTextColor(getResources().getColor(R.color.grey_828282));
        }
        getBinding().buttonReSend.setClickable(isSuccess);
        getBinding().buttonReSend.setEnabled(isSuccess);
    }

    /**
     * Shown through the child fragment manager under a fixed tag, so it is tied to this fragment.
     */
    public void showRegisterDialog(String title, String content, String buttonText, String phone, int icon,
            Boolean isCancelable, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        ConfirmDialogHasHeader.getInstance(title, content, buttonText, phone, icon, isCancelable, typeDialog)
                .show(getChildFragmentManager(), "ConfirmDialogHasHeader");
    }

    /**
     * The dialog cannot be cancelled and its close icon is hidden, so buttonOK, through
     * onVerifySuccessDismiss, is the only way out.
     */
    private void showVerifySuccessDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireContext());
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_verify_success, null);
        builder.setView(view);

        android.app.AlertDialog dialog = builder.create();

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        View buttonOK = view.findViewById(R.id.buttonOK);
        ImageView btnClose = view.findViewById(R.id.btnClose);

        tvTitle.setText(getString(R.string.facility_dialog_membership_success_title));
        tvContent.setText(getString(R.string.registration_successful));
        btnClose.setVisibility(View.GONE);

        buttonOK.setOnClickListener(v -> onVerifySuccessDismiss(dialog, v));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Close handler for the warning dialog, guarded against double taps.
     */
    private void dismissDialog(AlertDialog alertDialog, View v) {
        if (isDoubleClick()) {
            return;
        }
        alertDialog.dismiss();
    }

    /**
     * Ends the flow after success: it restarts the app when CHANGE_MALL was set, and otherwise
     * returns to the screen below and tells listeners.
     */
    private void onVerifySuccessDismiss(android.app.AlertDialog dialog, View v) {
        if (isDoubleClick()) {
            return;
        }
        dialog.dismiss();
        // restartApp ends the process, so nothing after it would run; the return keeps the two
        // paths apart.
        if (changeMall) {
            restartApp();
            return;
        }
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is queued, so the
        // fragment is still attached for requireContext below.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (mOnUpdateInfo != null) {
            mOnUpdateInfo.onUpdates();
        }
        // setPackage limits the broadcast to receivers in this app's own package.
        Intent updatesIntent = new Intent("ACTION_UPDATE_INFO");
        updatesIntent.setPackage(requireContext().getPackageName());
        requireContext().sendBroadcast(updatesIntent);
    }

    /**
     * Static and built on the application context so it works without a live fragment. It sets a
     * preference flag, then starts HomeActivity in a fresh task.
     */
    public static void restartApp() {
        // Written before the process ends, so the next launch can see that a restart was
        // requested.
        SharedPreferencesUtil.getInstance().putBoolean("pref_restart_app", true);

        Context context = AeonApplication.getContext();
        Intent mStartActivity = new Intent(context, HomeActivity.class);
        // CLEAR_TASK removes the old activities, and NEW_TASK is required when starting an
        // activity from a non-activity context.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mStartActivity);

        //kill the current running process
        System.exit(0);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled on both paths: either the profile-update
        // screen opens or this fragment is popped.
        if (SharedPreferencesUtil.getInstance().isUpdateProfileRequired()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), DialogUpdateProfile.class);
            startActivity(intent);
        } else {
            getParentFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // The timer's callbacks use getBinding(), so it is cancelled before the view is torn down
        // to keep ticks from reaching a destroyed view.
        stopCountDownTimer();
        super.onDestroyView();
    }
}
