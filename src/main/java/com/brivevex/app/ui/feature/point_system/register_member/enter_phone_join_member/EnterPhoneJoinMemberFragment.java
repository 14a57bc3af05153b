/*
 * Collects a phone number and, when the registration box is ticked, the details for joining the
 * membership program, then sends either a bare phone OTP request or a membership register-otp
 * request. At start it asks HomeViewModel whether registration is allowed; if so, the customer
 * record is fetched by the stored device id. An InitSuccess event builds viewModel.registerRequest
 * from a customer record and loads the address and mall lists, and a LoadInfo event then copies
 * that request into the form. Address dialogs, the mall picker and the store search write their
 * choices back into registerRequest and the fields, which submitRegistrationForm reads when the
 * send button is tapped.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.databinding.FragmentEnterPhoneJoinMemberBinding;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.base.dialog.SelectMallListener;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterOtpRequest;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.point_system.register_member.enter_code.EnterMemberCodeFragment;
import com.brivevex.app.ui.feature.point_system.register_member.phone_update_and_join_member.PhoneUpdateAndJoinMemberActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogAddress;
import com.brivevex.app.ui.feature.s0200_create_account.model.Xa;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.HomeActionState;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;
import com.brivevex.app.ui.feature.tabhome.evoucher.DialogNotice;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.MyDatePickerDialogFragment;
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions;
import com.brivevex.app.ui.feature.tabstores.searchstore.view.SearchStoreActivity;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

/**
 * The fragment is itself the address, focus and mall listener, so DialogAddress, the form fields
 * and Select_Location_Fragment report their results straight back to it.
 */
public class EnterPhoneJoinMemberFragment extends BaseMVVMFragment<FragmentEnterPhoneJoinMemberBinding, EnterPhoneJoinMemberViewModel> implements DialogAddress.IAddressSelected, View.OnFocusChangeListener, SelectMallListener {
    /**
     * Scoped to this fragment through ViewModelProvider(this) and assigned only in initView;
     * bindStateView dereferences it, so initView has to run before bindStateView.
     */
    private HomeViewModel mHomeViewModel;

    /**
     * Address level handed to DialogAddress; showProvinceDialog sets it to 0 and showWardDialog
     * reuses whatever value it then holds.
     */
    private int type;
    /**
     * Set by a Failure event and cleared by the next 422 OTP error, so that error moves focus to
     * the phone field at most once per Failure.
     */
    private Boolean isFocus = false;

    public EnterPhoneJoinMemberFragment() {
    }

    /**
     * Opens the KYC screen. Only result code 3 is acted on: the host activity passes code 3 on to
     * its own caller and finishes, while any other code leaves the user on this form. Both
     * launchers are field initializers because the Activity Result API needs registration while
     * the fragment is being initialized.
     */
    ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == 3) {
                    requireActivity().setResult(3);
                    requireActivity().finish();
                }
            });

    /**
     * Receives the store picked in SearchStoreActivity; only RESULT_OK with a non-null
     * "INTRODUCE_STORE_NAME" extra changes the field, so a cancel or a missing extra keeps the
     * current text.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        // Handle the Intent
                        if (intent == null) return;
                        String storeName = intent.getStringExtra("INTRODUCE_STORE_NAME");
                        if (storeName != null) {
                            getBinding().edtIntroductoryStore.setText(storeName);
                            // Focus goes to the error label because the store field itself is made
                            // non-focusable in setOnClick.
                            getBinding().tvErrorIntroductoryStore.requestFocus();
                        }

                    }
                }
            });

    @Override
    public void bindStateView() {
        super.bindStateView();
        // BaseMVVMFragment shows the view model's loading state itself.
        viewModel.enterInfoEvents.observe(getViewLifecycleOwner(), event -> processEnterInfoEvent((EnterPhoneJoinMemberViewModel.EnterInfoEvent) event));
        // Reacts to the OTP request result: success opens the KYC screen in "otp" mode for the
        // phone currently typed, through activityResultLauncher, so a result code 3 from it can
        // close this flow.
        viewModel.stateLiveData.observe(this, state -> {
            if (state instanceof EnterPhoneJoinMemberViewModel.GenerateOtpState.Success) {
                // The KYC screen (profile part) is named rather than referenced, so this step and
                // the registration steps that open its activity compile without it. The extras are
                // those of KYCActivity.getIntent(context, "otp", phone, true).
                Intent intent = new Intent().setClassName(requireContext(),
                        "com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KYCActivity")
                        .putExtra("screen", "otp")
                        .putExtra("phone_number", getBinding().edtPhone.getText().toString())
                        .putExtra("is_phone_update", true);
                activityResultLauncher.launch(intent);

            } else if (state instanceof EnterPhoneJoinMemberViewModel.GenerateOtpState.Error) {
                // Errors are split by code: 422 shows the server message under the phone field,
                // 500 and 938 show it in a plain message dialog, and every other code opens the
                // failed-verification dialog.
                int errorCode = ((EnterPhoneJoinMemberViewModel.GenerateOtpState.Error) state).code;
                String errorMessage = ((EnterPhoneJoinMemberViewModel.GenerateOtpState.Error) state).message;
                if (errorCode == 422) {
                    getBinding().tvErrorPhone.setVisibility(View.VISIBLE);
                    getBinding().tvErrorPhone.setText(errorMessage);
                    // Focus is requested only if a Failure event armed isFocus; resetting it
                    // afterwards keeps later errors from moving focus again.
                    if (getIsFocus(this)) {
                        getBinding().edtPhone.requestFocus();
                    }
                    resetIsFocus(this);
                } else if (errorCode == 500 || errorCode == 938) {
                    DialogUtils.showMessage(requireActivity(), errorMessage);
                } else {
                    showOtpFailed(this);
                }
            }
        });
        // showErrorDialog ignores any messageEvent value that is not a String.
        viewModel.messageEvent.observe(getViewLifecycleOwner(), this::showErrorDialog);

        // Answers to the eligibility check started in initView arrive here.
        mHomeViewModel.getActionEvent().observe(getViewLifecycleOwner(), this::processHomeActionState);
    }

    @Override
    public Class<EnterPhoneJoinMemberViewModel> modelClass() {
        return EnterPhoneJoinMemberViewModel.class;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_enter_phone_join_member;
    }

    @Override
    public void initView(View view) {
        // Leaving any of these fields hides the keyboard through onFocusChange.
        getBinding().edtName.setOnFocusChangeListener(this);
        getBinding().edtEmail.setOnFocusChangeListener(this);
        getBinding().edtAddress.setOnFocusChangeListener(this);
        getBinding().edtAddress.setOnFocusChangeListener(this);
        getBinding().edtIdentityCard.setOnFocusChangeListener(this);
        // The registration section starts ticked, so by default the send button submits the full
        // membership request rather than a bare phone OTP.
        getBinding().cbRegisterMember.setChecked(true);

        // When the host activity already holds a request, posting LoadInfo fills the form from it
        // without contacting the server.
        if (((PhoneUpdateAndJoinMemberActivity) requireActivity()).getMyInfo() != null) {
            MembershipRegisterRequest info = ((PhoneUpdateAndJoinMemberActivity) requireActivity()).getMyInfo();
            viewModel.enterInfoEvents.setValue(new EnterPhoneJoinMemberViewModel.EnterInfoEvent.LoadInfo(info));
        }

        // Starts the membership eligibility check; its answer comes back as a HomeActionState
        // handled in processHomeActionState.
        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mHomeViewModel.checkCanRegisterMembership();

        // Each edit of edtPhone is copied into edtPhoneMember, and submitRegistrationForm takes
        // the membership phone from that copy, so the request carries the number typed here.
        getBinding().edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().edtPhoneMember.setText(s);
            }
        });
        super.initView(view);
    }

    @Override
    public void onMallClick(MallData mallData) {
        viewModel.registerRequest.setMallName(mallData.name);
        viewModel.registerRequest.setRegisterMallID(mallData.id);
        getBinding().edtMall.setText(mallData.name);
    }

    /**
     * Handles two states independently: CanRegisterMembership loads the customer record keyed by
     * the stored "device_id" (an empty string when none is stored), and MembershipError shows a
     * blocking notice whose dismissal closes the activity.
     */
    private void processHomeActionState(HomeActionState state) {
        if (state instanceof HomeActionState.CanRegisterMembership) {
            String deviceId = SharedPreferencesUtil.getInstance().preferences.getString("device_id", "");
            // The three PhoneJoinResultConsumer instances receive the subscription, the result and
            // the error; doFinally clears the loading flag on success, error or disposal, and
            // viewModel.disposables holds the subscription.
            Disposable disposable = viewModel.apiManager.apiInterface.getCustomerInformation(deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new PhoneJoinResultConsumer(viewModel, 3))
                    .doFinally(() -> viewModel.loading.setValue(false))
                    .subscribe(new PhoneJoinResultConsumer(viewModel, 4), new PhoneJoinResultConsumer(viewModel, 5));
            viewModel.disposables.add(disposable);
        }
        if (state instanceof HomeActionState.MembershipError) {
            Dialog dialog = new DialogNotice(requireActivity(), ((HomeActionState.MembershipError) state).getErrorMessage());
            // The notice cannot be cancelled by Back or an outside tap, so only an explicit
            // dismiss ends it and triggers the finish below.
            dialog.setCancelable(false);
            dialog.show();
            dialog.setOnDismissListener(dialog1 -> {
                // getActivity() returns null once the fragment is detached; the catch swallows the
                // resulting exception instead of crashing.
                try {
                    getActivity().finish();
                } catch (Exception ignored) {
                }
            });
        }
    }

    /**
     * Dispatches on the event class: InitSuccess and LoadInfo build and show the form, Success
     * moves on to the code step, the failure types show dialogs, and Failure clears the field
     * errors.
     */
    private void processEnterInfoEvent(EnterPhoneJoinMemberViewModel.EnterInfoEvent event) {
        if (event instanceof EnterPhoneJoinMemberViewModel.EnterInfoEvent.InitSuccess) {
            CustomerInformation info = ((EnterPhoneJoinMemberViewModel.EnterInfoEvent.InitSuccess) event).customerInfo;
            // A fresh request replaces any earlier one, so province, ward or mall choices made
            // before this event are dropped and refilled from the customer record.
            viewModel.registerRequest = new MembershipRegisterRequest();
            viewModel.registerRequest.setFullName(info.getFullName());
            viewModel.registerRequest.setBirthday(info.getBirthday());
            viewModel.registerRequest.setsGender(info.getGender());
            viewModel.registerRequest.setEmail(info.getEmail());
            // Numeric ids are stored as text, for example a province id of 12 becomes "12", which
            // is the form submit sends.
            viewModel.registerRequest.setProvinceId(String.valueOf(info.getProvinceID()));
            viewModel.registerRequest.setDistrictId(String.valueOf(info.getDistrictID()));
            viewModel.registerRequest.setWardId(String.valueOf(info.getWardID()));
            viewModel.registerRequest.setAddress(info.getAddress());
            viewModel.registerRequest.setIdentificationNumber(info.getIdentificationNumber());
            // Only a verified phone number is carried over
            if (!TextUtils.isEmpty(info.getPhoneVerifiedAt())) {
                viewModel.registerRequest.setSphone(info.getPhone());
            }
            Gson gson = new Gson();
            // The mall last chosen elsewhere in the app is read as JSON from preferences and
            // preset only when its is_apply_point flag is 1; otherwise the register mall stays
            // unset until the user picks one.
            String selectedMallJson = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null);
            if (selectedMallJson != null) {
                MallData mallData = gson.fromJson(selectedMallJson, MallData.class);
                if (mallData.is_apply_point == 1) {
                    viewModel.registerRequest.setRegisterMallID(mallData.id);
                    viewModel.registerRequest.setMallName(mallData.name);
                }
            }
            PointSystemApiManager apiManager = viewModel.apiManager;
            // merge runs the address and mall requests at once and hands every response to
            // handleInitData; onComplete, and with it LoadInfo, fires only after both finish,
            // while an error from either ends the stream and skips LoadInfo.
            Observable.merge(apiManager.getAddress(), apiManager.getPointSysMalls())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            viewModel.disposables.add(disposable);
                        }

                        @Override
                        public void onNext(Object response) {
                            viewModel.handleInitData(response);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            viewModel.handleInitDataError(throwable);
                        }

                        @Override
                        public void onComplete() {
                            viewModel.enterInfoEvents.setValue(new EnterPhoneJoinMemberViewModel.EnterInfoEvent.LoadInfo(viewModel.registerRequest));
                        }
                    });
        }

        if (event instanceof EnterPhoneJoinMemberViewModel.EnterInfoEvent.LoadInfo) {
            MembershipRegisterRequest info = ((EnterPhoneJoinMemberViewModel.EnterInfoEvent.LoadInfo) event).registerRequest;
            getBinding().edtName.setText(info.getFullName());
            // The birthday is stored in ISO form and shown dash-separated; submit converts it back
            // with convertDashDateToIso.
            getBinding().edtBirthday.setText(DateTimeUtil.convertIsoToDashDate(info.getBirthday()));
            // The stored gender code becomes display text here, and submitRegistrationForm maps
            // that text back to a code.
            getBinding().edtGender.setText(StringUtils.getGenderText(requireContext(), String.valueOf(info.getsGender())));
            getBinding().tvProvince.setText(info.getProvince());
            getBinding().tvCommune.setText(info.getWard());
            getBinding().edtAddress.setText(info.getAddress());
            getBinding().edtIdentityCard.setText(info.getIdentificationNumber());
            getBinding().edtPhone.setText(info.getSphone());
            // A stored email is shown but locked; with no email the field stays editable.
            if (info.getEmail() != null && !info.getEmail().isEmpty()) {
                getBinding().edtEmail.setEnabled(false);
                getBinding().edtEmail.setText(info.getEmail());
            }
            getBinding().edtMall.setText(info.getMallName());
        }

        if (event instanceof EnterPhoneJoinMemberViewModel.EnterInfoEvent.Success) {
            Bundle bundle = new Bundle();
            // The code step gets the submitted request as JSON, a refresh count starting at 0 and
            // the phone-update flag.
            bundle.putString("BUNDLE_KEY_REGISTER_MEMBER", ((EnterPhoneJoinMemberViewModel.EnterInfoEvent.Success) event).message);
            bundle.putInt(EnterMemberCodeFragment.NUM_REFRESH, 0);
            bundle.putBoolean(EnterMemberCodeFragment.IS_UPDATE_PHONE, true);
            ((PhoneUpdateAndJoinMemberActivity) requireActivity()).replaceFragment(new EnterMemberCodeFragment(), true, "EnterMemberCodeFragment", bundle);
        }

        if (event instanceof EnterPhoneJoinMemberViewModel.EnterInfoEvent.AccountAlreadyDeletedFailure) {
            Dialog dialog = new DialogNotice(requireActivity(), getString(R.string.error_account_already_deleted));
            dialog.setCancelable(false);
            dialog.show();
        }

        if (event instanceof EnterPhoneJoinMemberViewModel.EnterInfoEvent.MembershipAlreadyTerminalFailure) {
            Dialog dialog = new DialogNotice(requireActivity(), null);
            dialog.setCancelable(false);
            dialog.show();
        }

        if (event instanceof EnterPhoneJoinMemberViewModel.EnterInfoEvent.MaxResendcode) {
            DialogUtils.showMessage(requireActivity(), null);
        }

        // Hides every field error label and arms isFocus so the next 422 OTP error can focus the
        // phone field.
        if (event instanceof EnterPhoneJoinMemberViewModel.EnterInfoEvent.Failure) {
            isFocus = true;
            getBinding().tvErrorPhoneMember.setVisibility(View.GONE);
            getBinding().tvErrorPhone.setVisibility(View.GONE);
            getBinding().tvErrorName.setVisibility(View.GONE);
            getBinding().tvErrorName.setVisibility(View.GONE);
            getBinding().tvErrorBirthDay.setVisibility(View.GONE);
            getBinding().tvErrorGender.setVisibility(View.GONE);
            getBinding().tvErrorEmail.setVisibility(View.GONE);
            getBinding().tvErrorAddress.setVisibility(View.GONE);
            getBinding().tvErrorProvince.setVisibility(View.GONE);
            getBinding().tvErrorCommune.setVisibility(View.GONE);
            getBinding().tvErrorIdentityCard.setVisibility(View.GONE);
            getBinding().tvErrorIntroductoryStore.setVisibility(View.GONE);
            getBinding().tvErrorPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Only String payloads become a blocking DialogNotice; any other payload returns without
     * showing anything.
     */
    private void showErrorDialog(Object state) {
        String msg;
        if (state instanceof String) {
            msg = (String) state;
        } else {
            return;
        }
        Dialog dialog = new DialogNotice(requireActivity(), msg);
        dialog.setCancelable(false);
        dialog.show();
    }

    private static void closeDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Adds the terms screen over layoutContainer instead of replacing this fragment and records it
     * on the back stack, so Back removes it and returns to the form with its entries intact.
     */
    private void openTermsAndConditionsScreen(View ignored) {
        if (isDoubleClick()) {
            return;
        }
        Fragment newFragment = new FragmentTermAndConditions();
        Bundle bundleArgs = new Bundle();
        bundleArgs.putInt("check_code", 3);
        newFragment.setArguments(bundleArgs);

        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);

        transaction.add(R.id.layoutContainer, newFragment);

        transaction.addToBackStack(null).commit();
    }

    /**
     * With the registration box ticked it sends the full membership register-otp request;
     * unticked, it only asks kycInteractor for an OTP to the number in edtPhone. isDoubleClick
     * drops a second quick tap so nothing is sent twice.
     */
    private void submitRegistrationForm(View ignored) {
        if (isDoubleClick()) {
            return;
        }
        if (getBinding().cbRegisterMember.isChecked()) {
            String name = getBinding().edtPhoneMember.getText().toString();
            String fullName = getBinding().edtName.getText().toString();
            String selectDob = getBinding().edtBirthday.getText().toString().trim();
            String gender = getBinding().edtGender.getText().toString().trim();
            String email = getBinding().edtEmail.getText().toString();
            String address = getBinding().edtAddress.getText().toString();
            String additionalInfo = getBinding().edtAddress.getText().toString();
            String iden = getBinding().edtIdentityCard.getText().toString();
            String mall = getBinding().edtIntroductoryStore.getText().toString();

            // The terms must be accepted before any request is sent; the dialog's OK button only
            // dismisses it.
            if (!getBinding().cbAgree.isChecked()) {
                DialogUtils.showMessageWithAction(requireActivity(), getString(R.string.error_term_condition_checkbox), getString(R.string.dialog_ok), (dialog, which) -> closeDialog(dialog, which));
                return;
            }

            // Display text is mapped to a code: female 0, male 1, other 2 (unknown text stays 0).
            String sGender = gender.equalsIgnoreCase(getContext().getString(R.string.cra_gender_male)) ? "1" : "0";
            if (!gender.equalsIgnoreCase(getContext().getString(R.string.cra_gender_female))
                    && !gender.equalsIgnoreCase(getContext().getString(R.string.cra_gender_male))) {
                sGender = gender.equalsIgnoreCase(getContext().getString(R.string.cra_gender_other)) ? "2" : sGender;
            }

            // The registration the member phone step sends (membership/register-otp), for the typed
            // phone; on success the code step confirms it with the code sent to that phone.
            MembershipRegisterRequest info = viewModel.registerRequest;
            // Province, district, ward and register mall ids come from viewModel.registerRequest,
            // which the InitSuccess branch, onTinhSelected, onXaSelected and onMallClick fill, so
            // that request must exist before submit.
            MembershipRegisterOtpRequest request = new MembershipRegisterOtpRequest(fullName, DateTimeUtil.convertDashDateToIso(selectDob),
                    sGender, 0, 0, iden, name, email, 0, info.getProvinceId(), info.getDistrictId(), info.getWardId(), address,
                    null, info.getRegisterMallID(), mall);
            Disposable disposable = viewModel.apiManager.apiInterface.memberRegisterOtp(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new PhoneJoinResultConsumer(viewModel, 3))
                    .doFinally(() -> viewModel.loading.setValue(false))
                    .subscribe(response -> {
                        // On success the exact request sent is serialized into the Success event,
                        // which the code step receives; a failed response puts its message on
                        // messageEvent, which shows it in a dialog.
                        if (((BaseObjectLifeStyleModel) response).isSuccess()) {
                            EnterPhoneJoinMemberViewModel.EnterInfoEvent.Success success = new EnterPhoneJoinMemberViewModel.EnterInfoEvent.Success();
                            success.message = new Gson().toJson(request);
                            viewModel.enterInfoEvents.setValue(success);
                        } else {
                            viewModel.messageEvent.setValue(((BaseObjectLifeStyleModel) response).getMessage());
                        }
                    }, new PhoneJoinResultConsumer(viewModel, 5));
            viewModel.disposables.add(disposable);

        } else {
            String phone = getBinding().edtPhone.getText().toString();
            // The phone-only path goes through kycInteractor; its three consumers receive the
            // subscription, the result and the error, and doFinally clears loading.
            Disposable disposable = viewModel.kycInteractor.requestPhoneOtp(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new PhoneJoinResultConsumer(viewModel, 0))
                    .doFinally(() -> viewModel.loading.setValue(false))
                    .subscribe(new PhoneJoinResultConsumer(viewModel, 1), new PhoneJoinResultConsumer(viewModel, 2));
            viewModel.disposables.add(disposable);
        }
    }

    /**
     * Opens the picker preset to the birthday already entered, if any.
     */
    private void handleDatePickerClick(View ignored) {
        if (!isDoubleClick()) {
            String dateStr = getBinding().edtBirthday.getText().toString();
            showDatePickerDialog(dateStr);
        }

    }

    private void openGenderSelector(View ignored) {
        if (!isDoubleClick()) {
            showSelectGender();
        }
    }

    /**
     * The province dialog always opens at level 0 with the province names loaded at init.
     */
    private void showProvinceDialog(View ignored) {
        if (!isDoubleClick()) {
            type = 0;
            DialogAddress dialogAddress = new DialogAddress(requireActivity(), type, this);
            dialogAddress.addresses = viewModel.provinceNames;
            dialogAddress.show();
        }

    }

    /**
     * Until a province is chosen, tapping the ward field opens the province list instead
     * (selectedIndex 0); after that it lists the chosen province's wards with selectedIndex 2.
     */
    private void showWardDialog(View ignored) {
        if (!isDoubleClick()) {
            DialogAddress dialogAddress = new DialogAddress(requireActivity(), type, this);

            if (StringUtils.isNullOrEmpty(getBinding().tvProvince.getText().toString())) {
                dialogAddress.selectedIndex = 0;
                dialogAddress.addresses = viewModel.provinceNames;
            } else {
                dialogAddress.selectedIndex = 2;
                dialogAddress.addresses = viewModel.wardNames;
            }

            dialogAddress.show();
        }
    }

    /**
     * Opens the mall picker in selection mode, preselecting the current register mall when one is
     * set and passing the mall list JSON held by the view model.
     */
    private void showSelectMall(View ignored) {
        if (!isDoubleClick()) {
            Select_Location_Fragment selectLocFragment = new Select_Location_Fragment();
            Bundle bundle = new Bundle();

            bundle.putBoolean(Select_Location_Fragment.SELECT_MALL, true);
            if (viewModel.registerRequest != null && viewModel.registerRequest.getRegisterMallID() != null) {
                bundle.putInt(Select_Location_Fragment.MALL_ID, viewModel.registerRequest.getRegisterMallID());
            }
            bundle.putString(Select_Location_Fragment.LIST_MALL, viewModel.memberListJson);
            selectLocFragment.setArguments(bundle);
            selectLocFragment.show(getChildFragmentManager(), "SELECT_MALL");
        }
    }

    /**
     * month is 1-based as the picker reports it, hence the minus one for Calendar; a picked March
     * arrives as 3 and is set as 2. The calendar passed in is the one built in
     * showDatePickerDialog and is changed in place.
     */
    private void applyDateSelection(Calendar selectedDate, int year, int month, int day) {

        selectedDate.set(year, month - 1, day);

        String date = DateTimeUtil.formatCalendarDate(selectedDate);
        getBinding().edtBirthday.setText(date);
    }

    private void applyGenderSelection(String[] categories, DialogInterface dialogInterface, int which) {
        getBinding().edtGender.setText(categories[which]);
    }

    /**
     * The birthday text is parsed as dd-MM-yyyy, so formatCalendarDate, which writes that text,
     * has to produce the same pattern. With no date entered the picker starts on today's day and
     * month, 25 years back. Calendar months are 0-based, so month + 1 goes to the picker.
     */
    private void showDatePickerDialog(String currentDobStr) {
        Calendar cal = currentDobStr.isEmpty()
                ? DateTimeUtil.parseCalendar(DateTimeUtil.formatCalendarDate(Calendar.getInstance()), "dd-MM-yyyy")
                : DateTimeUtil.parseCalendar(currentDobStr, "dd-MM-yyyy");

        int year = currentDobStr.isEmpty() ? cal.get(Calendar.YEAR) - 25 : cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        MyDatePickerDialogFragment datePickerDialog = new MyDatePickerDialogFragment();
        datePickerDialog.setSelectedDate(year, month + 1, day);
        datePickerDialog.setOnDateChooseListener((year1, month1, dayOfMonth) -> applyDateSelection(cal, year1, month1, dayOfMonth));
        // requireActivity().getFragmentManager() is the platform FragmentManager, not the support
        // one, so MyDatePickerDialogFragment is shown as a platform dialog fragment.
        datePickerDialog.show(requireActivity().getFragmentManager(), "");
    }

    /**
     * applyGenderSelection indexes this array, so the list order is what the user sees; the
     * submitted code comes from the chosen text, not from the index.
     */
    private void showSelectGender() {
        View dialogHeader = getLayoutInflater().inflate(R.layout.custom_title_dialog, null);
        TextView titleTv = dialogHeader.findViewById(R.id.tvTitleDialog);
        titleTv.setText(R.string.cra_gender_hint);
        String[] categories = {
                getString(R.string.cra_gender_male),
                getString(R.string.cra_gender_female),
                getString(R.string.cra_gender_other)
        };

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext()).setCustomTitle(dialogHeader);
        alertDialog.setItems(categories, ((dialogInterface, i) -> applyGenderSelection(categories, dialogInterface, i)));
        alertDialog.create().show();

    }

    /**
     * Builds the failed-verification dialog from a custom layout: a fail icon, the content with
     * its last three characters in bold, the hotline number on the right button, and no close
     * icon; Cancel dismisses it.
     */
    private void showSendOtpFailed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        @SuppressLint("InflateParams") View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_confirm_has_header, null);
        TextView title = dialogLayout.findViewById(R.id.tvTitle);
        TextView description = dialogLayout.findViewById(R.id.tvContent);
        ImageView imgRedeem = dialogLayout.findViewById(R.id.imgRedeemState);
        TextView buttonOk = dialogLayout.findViewById(R.id.buttonRight);
        TextView buttonCancel = dialogLayout.findViewById(R.id.buttonLeft);
        ImageView close = dialogLayout.findViewById(R.id.btnClose);

        title.setText(getString(R.string.verify_failed));
        String string = getString(R.string.dialog_failure_verify_content);
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // The span covers the last three characters, so the content string needs at least three
        // characters or setSpan throws.
        builder.setSpan(boldSpan, builder.length() - 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        description.setText(builder);
        // An all-digit number is split into a leading group and two groups of four, for example
        // "12345678901" becomes "123 4567 8901"; text containing any non-digit stays unchanged.
        buttonOk.setText(getString(R.string.hotline_register_common).replaceAll("^(\\d+)(\\d{4})(\\d{4})$", "$1 $2 $3"));
        buttonCancel.setText(R.string.cancel);
        close.setVisibility(View.GONE);
        imgRedeem.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_redeem_voucher_fail));
        alertDialogBuilder.setView(dialogLayout);
        AlertDialog alertDialog = alertDialogBuilder.create();
        buttonCancel.setOnClickListener(view -> {
            dismissAlert(alertDialog, view);
        });
        alertDialog.show();
    }

    private static void dismissAlert(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }


    @Override
    public void setOnClick() {
        super.setOnClick();
        getBinding().cbRegisterMember.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                getBinding().llSignUp.setVisibility(View.VISIBLE);
                getBinding().llRegisterMember.setVisibility(View.VISIBLE);
            } else {
                getBinding().llRegisterMember.setVisibility(View.GONE);
                getBinding().llSignUp.setVisibility(View.GONE);
            }
        });

        getBinding().tvTermsAndConditions.setOnClickListener(this::openTermsAndConditionsScreen);
        getBinding().buttonSend.setOnClickListener(this::submitRegistrationForm);
        getBinding().edtBirthday.setOnClickListener(this::handleDatePickerClick);
        getBinding().edtGender.setOnClickListener(this::openGenderSelector);
        getBinding().tvProvince.setOnClickListener(this::showProvinceDialog);
        getBinding().tvCommune.setOnClickListener(this::showWardDialog);
        getBinding().edtMall.setOnClickListener(this::showSelectMall);

        // Not focusable, so a tap opens the store search instead of a keyboard; until a mall is
        // chosen the tap only shows the mall error.
        getBinding().edtIntroductoryStore.setFocusable(false);
        getBinding().edtIntroductoryStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBinding().edtMall.getText().toString().isEmpty()) {
                    getBinding().tvErrorMall.setText(getString(R.string.register_member_select_mall));
                    getBinding().tvErrorMall.setVisibility(View.VISIBLE);
                    return;
                }
                Intent intent = new Intent(getActivity(), SearchStoreActivity.class);
                intent.putExtra("INTRODUCE_STORE", true);
                mStartForResult.launch(intent);
            }
        });
        // Empties the introductory store text only; the chosen mall stays as it was.
        getBinding().ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().edtIntroductoryStore.setText("");
            }
        });
    }

    @Override
    public void onTinhSelected(String tinhName, int position) {
        getBinding().tvProvince.setText(tinhName);
        getBinding().tvCommune.setText("");
        getBinding().tvErrorProvince.setVisibility(View.GONE);
        viewModel.wards = viewModel.provinces.get(position).xaList;
        int provinceId = viewModel.provinces.get(position).province_id;
        viewModel.registerRequest.setProvinceId(String.valueOf(provinceId));
        viewModel.wardNames.clear();
        for (Xa xa : viewModel.wards) {
            viewModel.wardNames.add(xa.name);
        }
    }

    @Override
    public void onXaSelected(String xaName, int position) {
        int wardId = viewModel.wards.get(position).ward_id;
        viewModel.registerRequest.setWardId(String.valueOf(wardId));
        getBinding().tvErrorCommune.setVisibility(View.GONE);
        getBinding().tvCommune.setText(xaName);
    }

    @Override
    public void onNationalitySelected(String quocTichName, int position) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) hideKeyboard(v);
    }

    /**
     * This and the static methods below forward to private members so other code holding a
     * fragment instance can call them; each passes its arguments unchanged.
     */
    public static void showOtpFailed(EnterPhoneJoinMemberFragment f) {
        f.showSendOtpFailed();
    }

    /**
     * Read together with resetIsFocus by the 422 branch of the OTP error handling.
     */
    public static Boolean getIsFocus(EnterPhoneJoinMemberFragment f) {
        return f.isFocus;
    }

    public static void resetIsFocus(EnterPhoneJoinMemberFragment f) {
        f.isFocus = false;
    }

    public static void openTermsAndConditions(EnterPhoneJoinMemberFragment f, View view) {
        f.openTermsAndConditionsScreen(view);
    }

    public static void submitRegistration(EnterPhoneJoinMemberFragment f, View view) {
        f.submitRegistrationForm(view);
    }

    public static void openDatePicker(EnterPhoneJoinMemberFragment f, View view) {
        f.handleDatePickerClick(view);
    }

    public static void openGenderDialog(EnterPhoneJoinMemberFragment f, View view) {
        f.openGenderSelector(view);
    }

    public static void openProvinceDialog(EnterPhoneJoinMemberFragment f, View view) {
        f.showProvinceDialog(view);
    }

    public static void openWardDialog(EnterPhoneJoinMemberFragment f, View view) {
        f.showWardDialog(view);
    }

    public static void openSelectMall(EnterPhoneJoinMemberFragment f, View view) {
        f.showSelectMall(view);
    }

    /**
     * month is 1-based here, as applyDateSelection expects.
     */
    public static void onDateSelected(EnterPhoneJoinMemberFragment f, Calendar calendar, int year, int month, int dayOfMonth) {
        f.applyDateSelection(calendar, year, month, dayOfMonth);
    }

    public static void selectGender(EnterPhoneJoinMemberFragment f, String[] categories, DialogInterface dialogInterface, int which) {
        f.applyGenderSelection(categories, dialogInterface, which);
    }

    /**
     * The which argument is ignored; the dialog is only dismissed.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int which) {
        closeDialog(dialogInterface, which);
    }

    public static void dismissOtpDialog(AlertDialog alertDialog, View v) {
        EnterPhoneJoinMemberFragment.dismissAlert(alertDialog, v);
    }

    /**
     * Runs the same handling as the home action observer set up in bindStateView.
     */
    public static void handleHomeActionState(EnterPhoneJoinMemberFragment f, HomeActionState state) {
        f.processHomeActionState(state);
    }

    public static void showErrorMessage(EnterPhoneJoinMemberFragment f, Object state) {
        f.showErrorDialog(state);
    }

    /**
     * Runs the same dispatch as the enterInfoEvents observer set up in bindStateView.
     */
    public static void handleEnterInfoEvent(EnterPhoneJoinMemberFragment f, EnterPhoneJoinMemberViewModel.EnterInfoEvent events) {
        f.processEnterInfoEvent(events);
    }
}
