/*
 * Collects a member's personal details for the point-system registration steps hosted by
 * RegisterMemberActivity, pre-fills them from the request the activity keeps, and submits them
 * through EnterMemberInfoViewModel. setOnClick wires the pickers and buttons. initView reads
 * pmsFieldMatched, replays any saved request as a LoadInfo event, and asks a fragment-scoped
 * HomeViewModel to check registration; the resulting HomeActionState starts viewModel.initData.
 * The view model answers with EnterInfoEvent values that handleEnterInfoEvent turns into
 * navigation, broadcasts, dialogs or per-field errors. Pickers write display labels into the
 * fields, and onSubmitClick maps those labels back to numeric codes before choosing between
 * validateWaonRegister and register according to pmsFieldMatched.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.account.devicetoken.GsonHelper;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.databinding.FragmentEnterMemberInfoBinding;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.base.dialog.SelectMallListener;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.point_system.congratulation.CongratulationActivity;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.point_system.model.request.RegisterMall;
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone.EnterMemberPhoneFragment;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogAddress;
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest;
import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityData;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class EnterMemberInfoFragment extends BaseMVVMFragment<FragmentEnterMemberInfoBinding, EnterMemberInfoViewModel>
        implements
        DialogAddress.IAddressSelected,
        View.OnFocusChangeListener,
        SelectMallListener {
    /**
     * DialogAddress mode used by the last province or nationality dialog: onHomeAddressClick sets
     * 0 and onNationalityClick sets 3. onAddressClick reuses whatever value is left here, which
     * starts at 0.
     */
    private int type;
    /**
     * Set by bindNationality from the saved country or the "VN" entry, or by
     * onNationalitySelected; both submission paths send it and it stays null if neither ran.
     */
    private Integer nationalityId;
    /**
     * Identity number and document type as loaded by LoadInfo. ValidateSuccess compares the
     * submitted values with these to decide whether the identity changed and must be scanned
     * again.
     */
    private String identificationNumber;
    private Integer identificationType;
    /**
     * One of the match outcomes seen in this fragment ("no_match", "phone",
     * "identification_number", "miss_citizen_id") or null for the first-time flow. It decides
     * field enablement, the button label, the submission path and where updateWaonSuccessful
     * leads.
     */
    private String pmsFieldMatched;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so each instance of this fragment
     * gets its own HomeViewModel and its own membership check.
     */
    private HomeViewModel mHomeViewModel;
    /**
     * Per Failure event: true until the first field with an error has requested focus.
     */
    private Boolean isFocus = false;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_enter_member_info;
    }

    /**
     * Each picker field opens a dialog instead of taking typed input. Every handler except the two
     * anonymous listeners below returns early on a double click.
     */
    @Override
    public void setOnClick() {
        super.setOnClick();
        getBinding().tvTermsAndConditions.setOnClickListener(v -> onTermsClick(v));
        getBinding().buttonContinue.setOnClickListener(this::onSubmitClick);
        getBinding().edtBirthday.setOnClickListener(this::onBirthdayClick);
        getBinding().edtGender.setOnClickListener(this::onGenderClick);
        getBinding().edtNational.setOnClickListener(this::onNationalityClick);
        getBinding().edtOccupation.setOnClickListener(this::onOccupationClick);
        getBinding().edtPersonalIdDoc.setOnClickListener(this::onPersonalDocClick);
        getBinding().tvProvince.setOnClickListener(this::onHomeAddressClick);
        getBinding().tvCommune.setOnClickListener(this::onAddressClick);
        getBinding().edtMall.setOnClickListener(this::onMallSelectClick);
        // Without focus, the first tap on the store field reaches the click listener instead of
        // only placing the cursor for typing.
        getBinding().edtIntroductoryStore.setFocusable(false);
        getBinding().edtIntroductoryStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An introductory store can be searched only after a mall is chosen. Otherwise the
                // store error text asks for a mall first and no search screen opens.
                if (!getBinding().edtMall.getText().toString().isEmpty()) {
                    Intent intent = new Intent(getActivity(), SearchStoreActivity.class);
                    // The chosen store comes back through mStartForResult under the
                    // INTRODUCE_STORE_NAME extra.
                    intent.putExtra("INTRODUCE_STORE", true);
                    mStartForResult.launch(intent);
                } else {
                    getBinding().tvErrorIntroductoryStore.setText(getString(R.string.register_member_select_mall));
                    getBinding().tvErrorIntroductoryStore.setVisibility(View.VISIBLE);
                }
            }
        });
        getBinding().ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the store text; any visible store error stays as it is.
                getBinding().edtIntroductoryStore.setText("");
            }
        });
    }

    /**
     * bindStateView dereferences mHomeViewModel, which initView assigns, so it relies on initView
     * having run first for this view.
     */
    @Override
    public void bindStateView() {
        super.bindStateView();

        // BaseMVVMFragment shows the view model's loading state itself.
        viewModel.eventLiveData.observe(getViewLifecycleOwner(), event -> handleEnterInfoEvent((EnterMemberInfoViewModel.EnterInfoEvent) event));
        viewModel.messageEvent.observe(getViewLifecycleOwner(), this::showMessageDialog);
        // Membership check results from the HomeViewModel started in initView arrive here and lead
        // to initData or an error dialog.
        mHomeViewModel.getActionEvent().observe(getViewLifecycleOwner(), this::handleHomeActionState);
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires of registerForActivityResult.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled search, a missing result intent or a missing name extra leaves
                    // the store field unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            String storeName = intent.getStringExtra("INTRODUCE_STORE_NAME");
                            if (storeName != null) {
                                getBinding().edtIntroductoryStore.setText(storeName);
                                // Focus moves off the store field onto the mall error view once
                                // the name is filled in.
                                getBinding().tvMallError.requestFocus();
                            }
                        }
                    }
                }
            });

    @Override
    public void initView() {
        super.initView();
        new GAManager(requireContext()).trackEvent(MallEvents.eventScreenRegisterMembershipEnterInfo);
        ((RegisterMemberActivity) requireActivity()).updateLayoutStep();
        // Typed fields hide the keyboard when they lose focus, through onFocusChange.
        getBinding().edtName.setOnFocusChangeListener(this);
        getBinding().edtEmail.setOnFocusChangeListener(this);
        getBinding().edtAddress.setOnFocusChangeListener(this);
        getBinding().edtReferralCode.setOnFocusChangeListener(this);
        getBinding().edtIdentityNumber.setOnFocusChangeListener(this);

        // Defaults apply only to empty fields, so a recreated view keeps its labels. A LoadInfo
        // event can still overwrite both afterwards.
        if (getBinding().edtGender.getText().toString().isEmpty()) {
            getBinding().edtGender.setText(getString(R.string.cra_gender_female));
        }

        if (getBinding().edtOccupation.getText().toString().isEmpty()) {
            getBinding().edtOccupation.setText(getString(R.string.cra_occupation_office_worker));
        }

        // Taken from the pms_field_matched argument when one was passed, otherwise read from the
        // host activity each time the view is created. Every later check in this fragment uses it.
        pmsFieldMatched = getArguments() != null && getArguments().containsKey("pms_field_matched")
                ? getArguments().getString("pms_field_matched")
                : (((RegisterMemberActivity) requireActivity()).pmsFieldMatched);
        // setValue keeps the value in the LiveData, so the observer from bindStateView receives
        // this LoadInfo whether it attaches before or after this call.
        if (((RegisterMemberActivity) requireActivity()).getMyInfo() != null) {
            MembershipRegisterRequest customerInformation = ((RegisterMemberActivity) requireActivity()).getMyInfo();
            viewModel.eventLiveData.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.LoadInfo(customerInformation));
        }
        // With no match, the document type can be chosen while the identity number and phone stay
        // locked.
        if (Objects.equals(pmsFieldMatched, "no_match")) {
            getBinding().edtPersonalIdDoc.setEnabled(true);
            getBinding().edtIdentityNumber.setEnabled(false);
            getBinding().edtPhone.setEnabled(false);
        } else if (Objects.equals(pmsFieldMatched, "identification_number") || Objects.equals(pmsFieldMatched,
                "phone")) {
            getBinding().buttonContinue.setText(R.string.update);
        }

        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // The answer arrives as a HomeActionState in handleHomeActionState, which starts
        // viewModel.initData for the registrable states.
        mHomeViewModel.checkMembershipRegistration();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // b is false when the view has just lost focus; gaining focus leaves the keyboard alone.
        if (!b) {
            hideKeyboard(view);
        }
    }

    @Override
    public Class<EnterMemberInfoViewModel> modelClass() {
        return EnterMemberInfoViewModel.class;
    }

    // Address
    @Override
    public void onTinhSelected(String name, int position) {
        getBinding().tvProvince.setText(name);
        // A ward from the previous province is no longer valid, so the ward text, the id and the
        // name list are reset. The ward names are rebuilt in the same order as wards so
        // onXaSelected can index it.
        getBinding().tvCommune.setText("");
        getBinding().tvProvinceError.setVisibility(View.GONE);
        viewModel.wards = viewModel.provinces.get(position).xaList;
        viewModel.provinceId = viewModel.provinces.get(position).province_id + "";
        viewModel.wardId = "";
        viewModel.wardNames.clear();
        for (Xa xa : viewModel.wards) {
            viewModel.wardNames.add(xa.name);
        }
    }

    @Override
    public void onXaSelected(String name, int position) {
        // position indexes viewModel.wards, whose order matches wardNames built in onTinhSelected.
        viewModel.wardId = viewModel.wards.get(position).ward_id + "";
        getBinding().tvErrorCommune.setVisibility(View.GONE);
        getBinding().tvCommune.setText(name);
    }

    /**
     * The name is shown even when the list is not loaded or the position is out of range. In those
     * cases nationalityId keeps its previous value.
     */
    @Override
    public void onNationalitySelected(String name, int position) {
        List<NationalityData> nationalities = viewModel.nationalities.getValue();
        if (nationalities != null && position < nationalities.size()) {
            nationalityId = nationalities.get(position).getId();
        }
        getBinding().edtNational.setText(name);
    }

    // Select mall
    @Override
    public void onMallClick(MallData data) {
        // The id goes into registerRequest, where onSubmitClick reads it and onMallSelectClick
        // uses it to preselect. The names also go into the shared RegisterMall instance.
        RegisterMall mall = RegisterMall.getInstance();
        viewModel.registerRequest.setMallName(data.name);
        viewModel.registerRequest.setRegisterMallID(data.id);
        mall.setName(data.name);
        mall.setNameEn(data.nameEn);
        getBinding().edtMall.setText(data.name);

    }

    /**
     * Each branch tests the event's class in turn. The LoadInfo and ValidateSuccess branches
     * return from the whole method when their payload is null.
     */
    private void handleEnterInfoEvent(EnterMemberInfoViewModel.EnterInfoEvent event) {
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.InitSuccess) {
            CustomerInformation customerInformation = ((EnterMemberInfoViewModel.EnterInfoEvent.InitSuccess) event).customerInfo;
            // The server's customer information goes back to the view model to build the view
            // data.
            viewModel.initDataView(customerInformation);

        }
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.VerificationSuccessful) {
            // Also check if user has logged in with facility or ev charging
            boolean cameFromFacility = false;
            boolean cameFromEvCharging = false;
            if (getActivity() != null && getActivity().getIntent() != null) {
                cameFromFacility = getActivity().getIntent().getBooleanExtra("fromFacility", false);
                cameFromEvCharging = getActivity().getIntent().getBooleanExtra("fromEvCharging", false);
            }
            // The congratulation screen is skipped when the host activity was opened with the
            // fromFacility or fromEvCharging flag. The broadcast and the result below are sent in
            // every case.
            if (!cameFromFacility && !cameFromEvCharging) {
                Intent intent = new Intent(requireContext(), CongratulationActivity.class);
                requireActivity().startActivity(intent);
            }
            // Gửi broadcast để thông báo rằng đăng ký thành công
            Intent broadcastIntent = new Intent("REGISTER_MEMBER_SHIP");
            broadcastIntent.setPackage(requireContext().getPackageName()); // Chỉ gửi trong ứng dụng của bạn
            requireContext().sendBroadcast(broadcastIntent);

            // Also notify if user logged in from facility or ev charging
            Intent returnIntent = new Intent();
            returnIntent.putExtra("fromFacility", cameFromFacility);
            returnIntent.putExtra("fromEvCharging", cameFromEvCharging);
            // The result is set before finish so the caller receives RESULT_OK together with both
            // origin flags.
            requireActivity().setResult(Activity.RESULT_OK, returnIntent);
            requireActivity().finish();
        }
        // After a full match the congratulation screen always opens. Its pms_field_matched extra
        // here is the boolean true, unlike the String argument of the same key that this fragment
        // reads.
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.fullMatchSuccessful) {
            Intent broadcastIntent = new Intent("REGISTER_MEMBER_SHIP");
            broadcastIntent.setPackage(requireContext().getPackageName()); // Chỉ gửi trong ứng dụng của bạn
            requireContext().sendBroadcast(broadcastIntent);

            Intent intent = new Intent(requireContext(), CongratulationActivity.class);
            intent.putExtra("pms_field_matched", true);
            requireActivity().startActivity(intent);
            requireActivity().finish();
        }

        // The field name passed here becomes pms_field_matched of a new instance of this fragment
        // if the user confirms. An unmatched phone reopens the form with "identification_number"
        // and an unmatched identity number reopens it with "phone".
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.RegisterUnMatchPhone) {
            showDialogConfirmWaon(R.string.un_match_phone, "identification_number");
        }
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.RegisterUnMatchCCCD) {
            showDialogConfirmWaon(R.string.un_match_cccd, "phone");
        }
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.updateWaonSuccessful) {
            // no_match and miss_citizen_id finish like a full match. Any other value shows the
            // verify dialog, whose OK button broadcasts REGISTER_MEMBER_SHIP_DONE instead.
            if (pmsFieldMatched.equals("no_match") || pmsFieldMatched.equals("miss_citizen_id")) {
                Intent broadcastIntent = new Intent("REGISTER_MEMBER_SHIP");
                broadcastIntent.setPackage(requireContext().getPackageName()); // Chỉ gửi trong ứng dụng của bạn
                requireContext().sendBroadcast(broadcastIntent);

                Intent intent = new Intent(requireContext(), CongratulationActivity.class);
                intent.putExtra("pms_field_matched", true);
                requireActivity().startActivity(intent);
                requireActivity().finish();
            } else {
                showVerifySuccessDialog();
            }
        }

        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.LoadInfo) {
            MembershipRegisterRequest customerInformation = ((EnterMemberInfoViewModel.EnterInfoEvent.LoadInfo) event).registerRequest;
            if (customerInformation == null) {
                return;
            }

            // Re-use value in order to check dialog update
            identificationNumber = customerInformation.getIdentificationNumber();
            // The numeric document type goes into the field. The String identificationType
            // declared further down is a local label that shadows it.
            identificationType = customerInformation.getIdentificationNumberType();
            getBinding().edtName.setText(customerInformation.getFullName() != null ? customerInformation.getFullName() : "");
            getBinding().edtBirthday.setText(customerInformation.getBirthday() != null
                    ? DateTimeUtil.convertIsoToDashDate(customerInformation.getBirthday())
                    : "");

            // A stored gender code is turned into its label by StringUtils.getGenderName; a null
            // code falls back to the female label.
            String gender = customerInformation.getsGender() != null
                    ? StringUtils.getGenderName(requireContext(), String.valueOf(customerInformation.getsGender()))
                    : requireContext().getString(R.string.cra_gender_female);
            getBinding().edtGender.setText(gender);

            // Occupation 0 shows the office-worker default. Other ids go through getOccupation,
            // which gives an empty label for ids outside 1 to 5.
            if (customerInformation.getOccupationTitle() == 0) {
                getBinding().edtOccupation.setText(getString(R.string.cra_occupation_office_worker));
            } else {
                getBinding().edtOccupation.setText(
                        customerInformation.getOccupationTitle() != 0
                                ? getOccupation(customerInformation.getOccupationTitle())
                                : getString(R.string.cra_occupation_office_worker));
            }

            // The observer stays registered for the view's lifetime, so bindNationality runs once
            // the nationality list is available and again on every later change to it.
            viewModel.nationalities.observe(getViewLifecycleOwner(),
                    nationalities -> bindNationality(customerInformation, nationalities));

            // xử lý cccd< hộ chiếu
            if (customerInformation.getIdentificationNumberType() != null) {
                // Type 0 gets the CCCD label, 1 the passport label, and any other number an empty
                // label.
                String identificationType = customerInformation.getIdentificationNumberType() == 0
                        ? getString(R.string.cra_personal_cccd)
                        : customerInformation.getIdentificationNumberType() == 1
                                ? getString(R.string.cra_personal_passport)
                                : "";
                getBinding().edtPersonalIdDoc.setText(identificationType);
                // Type 0 uses a numeric keyboard. Every other type uses masked text input, as
                // showSelectPersonalDoc does for the passport choice.
                if (customerInformation.getIdentificationNumberType() == 0) {
                    getBinding().edtIdentityNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    getBinding().edtIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }

            // Each remaining text field falls back to an empty string when the saved request has
            // no value for it.
            getBinding().edtIdentityNumber.setText(
                    customerInformation.getIdentificationNumber() != null ? customerInformation.getIdentificationNumber()
                            : "");
            getBinding().tvProvince.setText(
                    customerInformation.getProvince() != null ? customerInformation.getProvince() : "");
            getBinding().tvCommune.setText(
                    customerInformation.getWard() != null ? customerInformation.getWard() : "");
            getBinding().edtAddress.setText(customerInformation.getAddress() != null ? customerInformation.getAddress() : "");
            getBinding().edtReferralCode
                    .setText(customerInformation.getReferrerCode() != null ? customerInformation.getReferrerCode() : "");
            getBinding().edtIntroductoryStore.setText(
                    customerInformation.getIntroductionStore() != null ? customerInformation.getIntroductionStore()
                            : "");

            // In the first-time flow identity fields are locked while a submission is in progress.
            // The phone row is shown only when a phone is stored, and a non-empty email is shown
            // read-only. In the match flows phone and email are copied without these rules.
            if (pmsFieldMatched == null) {
                if (viewModel.isSubmitting) {
                    getBinding().edtPersonalIdDoc.setEnabled(false);
                    getBinding().edtIdentityNumber.setEnabled(false);
                    getBinding().edtPhone.setEnabled(false);
                }
                if (customerInformation.getSphone() != null) {
                    getBinding().titlePhone.setVisibility(View.VISIBLE);
                    getBinding().edtPhone.setVisibility(View.VISIBLE);
                    getBinding().edtPhone
                            .setText(customerInformation.getSphone());
                } else {
                    getBinding().titlePhone.setVisibility(View.GONE);
                    getBinding().edtPhone.setVisibility(View.GONE);
                }
                if (customerInformation.getEmail() != null && !customerInformation.getEmail().isEmpty()) {
                    getBinding().edtEmail.setEnabled(false);
                    getBinding().edtEmail.setText(customerInformation.getEmail());
                }

            } else {
                getBinding().edtPhone.setText(customerInformation.getSphone());
                getBinding().edtEmail.setText(customerInformation.getEmail());
            }

            getBinding().edtMall.setText(
                    customerInformation.getMallName() != null ? customerInformation.getMallName() : "");
        }
        // message holds the request as JSON. The display labels are copied over gender, province,
        // ward, mall and store in the parsed copy kept by the activity, so returning to this step
        // shows the same texts. Gender therefore holds the label, not the code.
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.Success) {
            String data = ((EnterMemberInfoViewModel.EnterInfoEvent.Success) event).message;
            if (data != null) {
                MembershipRegisterRequest registerMemberRequest = GsonHelper.fromJson(
                        MembershipRegisterRequest.class,
                        data);

                registerMemberRequest.setsGender(getBinding().edtGender.getText().toString());
                registerMemberRequest.setProvince(getBinding().tvProvince.getText().toString());
                registerMemberRequest.setWard(getBinding().tvCommune.getText().toString());
                registerMemberRequest.setMallName(getBinding().edtMall.getText().toString());
                registerMemberRequest.setIntroductionStore(getBinding().edtIntroductoryStore.getText().toString());

                ((RegisterMemberActivity) requireActivity())
                        .setMyInfo(registerMemberRequest);
                Bundle args = new Bundle();
                // The phone step receives the unmodified JSON from the event, not the copy with
                // display labels stored through setMyInfo.
                args.putString("BUNDLE_KEY_REGISTER_MEMBER", data);
                ((RegisterMemberActivity) requireActivity()).replaceFragment(
                        new EnterMemberPhoneFragment(),
                        true,
                        "EnterMemberPhoneFragment",
                        args);
            }
        }

        // If the document type and number equal those loaded by LoadInfo, registration continues
        // directly. Objects.equals counts two nulls as equal. For example, loaded type 0 with
        // number "0123" resubmitted as "0124" leads to the scan screen instead.
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.ValidateSuccess) {
            CustomerRequest customerRequest = ((EnterMemberInfoViewModel.EnterInfoEvent.ValidateSuccess) event).customerRequest;
            if (customerRequest == null)
                return;

            if (Objects.equals(customerRequest.getIdentityDocType(), identificationType) &&
                    Objects.equals(customerRequest.getIdentificationNumber(), identificationNumber)) {
                viewModel.handleWaonRegistration(customerRequest);
            } else {
                // The whole request travels to the scan screen as JSON under
                // EXTRA_CUSTOMER_REQUEST, with EXTRA_ONBOARDING set to true.
                String data = new Gson().toJson(customerRequest);
                // Named rather than referenced: the scan screen belongs to account creation, and the
                // registration steps (and everything that opens RegisterMemberActivity) should not
                // stop compiling while that screen does not.
                Intent intent = new Intent().setClassName(requireContext(),
                        "com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdActivity");
                intent.putExtra("EXTRA_CUSTOMER_REQUEST", data);
                intent.putExtra("EXTRA_ONBOARDING", true);
                requireActivity().startActivity(intent);
            }
        }

        // Account-state failures are shown in notices that cannot be dismissed by tapping outside
        // or pressing back; the user must use the dialog's own button.
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.AccountAlreadyDeletedFailure) {
            Dialog dialog = new DialogNotice(requireActivity(), getString(R.string.error_account_already_deleted));
            dialog.setCancelable(false);
            dialog.show();
        }

        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.MembershipAlreadyTerminalFailure) {
            String message = ((EnterMemberInfoViewModel.EnterInfoEvent.MembershipAlreadyTerminalFailure) event).message;
            Dialog dialog = new DialogNotice(requireActivity(), message);
            dialog.setCancelable(false);
            dialog.show();
        }

        // An already submitted form shows the processing message with the crown icon and an OK
        // label.
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.FormAlreadyExisting) {
            Dialog dialog = new DialogNotice(requireActivity(), R.drawable.ic_crown,
                    getString(R.string.your_request_processing),
                    getString(R.string.ok));
            dialog.setCancelable(false);
            dialog.show();
        }
        if (event instanceof EnterMemberInfoViewModel.EnterInfoEvent.Failure) {
            // Only the first field with an error takes the focus
            isFocus = true;
            // Every field is handled in the same way: a non-null error text shows and fills that
            // field's error view, and a null one hides it. For example, if only the birthday and
            // email have errors, both messages appear but only the birthday field takes focus.
            EnterMemberInfoViewModel.EnterInfoEvent.Failure failure = (EnterMemberInfoViewModel.EnterInfoEvent.Failure) event;

            if (failure.fullNameError != null) {
                getBinding().tvErrorName.setVisibility(View.VISIBLE);
                getBinding().tvErrorName.setText(failure.fullNameError);
                if (isFocus) {
                    getBinding().edtName.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvErrorName.setVisibility(View.GONE);
            }

            if (failure.birthdayError != null) {
                getBinding().tvErrorBirthDay.setVisibility(View.VISIBLE);
                getBinding().tvErrorBirthDay.setText(failure.birthdayError);
                if (isFocus) {
                    getBinding().edtBirthday.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvErrorBirthDay.setVisibility(View.GONE);
            }

            if (failure.genderError != null) {
                getBinding().tvGenderError.setVisibility(View.VISIBLE);
                getBinding().tvGenderError.setText(failure.genderError);
                if (isFocus) {
                    getBinding().edtGender.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvGenderError.setVisibility(View.GONE);
            }

            if (failure.identificationTypeError != null) {
                getBinding().tvErrorPersonalIdDoc.setVisibility(View.VISIBLE);
                getBinding().tvErrorPersonalIdDoc.setText(failure.identificationTypeError);
                if (isFocus) {
                    getBinding().edtPersonalIdDoc.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvErrorPersonalIdDoc.setVisibility(View.GONE);
            }

            if (failure.identificationNumberError != null) {
                getBinding().tvErrorIdentityNumber.setVisibility(View.VISIBLE);
                getBinding().tvErrorIdentityNumber.setText(failure.identificationNumberError);
                if (isFocus) {
                    getBinding().edtIdentityNumber.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvErrorIdentityNumber.setVisibility(View.GONE);
            }

            if (failure.phoneError != null) {
                getBinding().tvPhoneError.setVisibility(View.VISIBLE);
                getBinding().tvPhoneError.setText(failure.phoneError);
                if (isFocus) {
                    getBinding().edtPhone.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvPhoneError.setVisibility(View.GONE);
            }

            if (failure.emailError != null) {
                getBinding().tvEmailError.setVisibility(View.VISIBLE);
                getBinding().tvEmailError.setText(failure.emailError);
                if (isFocus) {
                    getBinding().edtEmail.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvEmailError.setVisibility(View.GONE);
            }

            if (failure.occupationTitleError != null) {
                getBinding().tvOccupationError.setVisibility(View.VISIBLE);
                getBinding().tvOccupationError.setText(failure.occupationTitleError);
                if (isFocus) {
                    getBinding().edtOccupation.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvOccupationError.setVisibility(View.GONE);
            }

            if (failure.provinceIdError != null) {
                getBinding().tvProvinceError.setVisibility(View.VISIBLE);
                getBinding().tvProvinceError.setText(failure.provinceIdError);
                if (isFocus) {
                    getBinding().tvProvince.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvProvinceError.setVisibility(View.GONE);
            }

            if (failure.wardIdError != null) {
                getBinding().tvErrorCommune.setVisibility(View.VISIBLE);
                getBinding().tvErrorCommune.setText(failure.wardIdError);
                if (isFocus) {
                    getBinding().tvCommune.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvErrorCommune.setVisibility(View.GONE);
            }

            if (failure.addressError != null) {
                getBinding().tvAddressError.setVisibility(View.VISIBLE);
                getBinding().tvAddressError.setText(failure.addressError);
                if (isFocus) {
                    getBinding().edtAddress.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvAddressError.setVisibility(View.GONE);
            }

            if (failure.registerMallIdError != null) {
                getBinding().tvMallError.setVisibility(View.VISIBLE);
                getBinding().tvMallError.setText(failure.registerMallIdError);
                if (isFocus) {
                    getBinding().edtMall.requestFocus();
                }
                isFocus = false;
            } else {
                getBinding().tvMallError.setVisibility(View.GONE);
            }

            // The referral code is the last field checked. isFocus is set to true again at the
            // start of every Failure, so its value here does not affect the next event.
            if (failure.referrerCodeError != null) {
                getBinding().tvErrorReferralCode.setVisibility(View.VISIBLE);
                getBinding().tvErrorReferralCode.setText(failure.referrerCodeError);
                if (isFocus) {
                    getBinding().edtReferralCode.requestFocus();
                }

            } else {
                getBinding().tvErrorReferralCode.setVisibility(View.GONE);
                isFocus = false;
            }
        }
    }

    /**
     * Maps occupation ids 1 to 5 to labels, the reverse of the label-to-id chain in onSubmitClick;
     * any other id gives an empty string.
     */
    private String getOccupation(int occupation_id) {
        switch (occupation_id) {
            case 1:
                return getString(R.string.cra_occupation_housewife);
            case 2:
                return getString(R.string.cra_occupation_office_worker);
            case 3:
                return getString(R.string.cra_occupation_freelancer);
            case 4:
                return getString(R.string.cra_occupation_student);
            case 5:
                return getString(R.string.cra_occupation_other);
        }
        return "";
    }

    /**
     * Only String messages are shown; values of any other type are ignored.
     */
    private void showMessageDialog(Object message) {
        if (message instanceof String) {
            Dialog dialog = new DialogNotice(requireActivity(), (String) message);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * A saved country with a name takes priority. Otherwise the first nationality with code "VN"
     * is used. If neither applies, the field is cleared and nationalityId keeps its previous
     * value.
     */
    private void bindNationality(MembershipRegisterRequest data, List<NationalityData> nationalities) {
        String nationalityName = "";
        if (data.getCountry() != null && data.getCountry().getName() != null) {
            nationalityName = data.getCountry().getName();
            nationalityId = data.getCountry().getId();
        } else if (nationalities != null) {
            // Find Vietnam as default if no country selected
            for (NationalityData nation : nationalities) {
                if ("VN".equals(nation.getCode())) {
                    nationalityName = nation.getName();
                    nationalityId = nation.getId();
                    break;
                }
            }
        }
        getBinding().edtNational.setText(nationalityName);
    }

    private void handleHomeActionState(HomeActionState action) {
        // All eight listed states lead to the same loading of form data, using the device_id
        // stored in shared preferences or an empty string when none is stored.
        if (action instanceof HomeActionState.CanRegisterMembership ||
                action instanceof HomeActionState.UnmatchedNotMigrated ||
                action instanceof HomeActionState.NotMatchedMigrated ||
                action instanceof HomeActionState.IDCardMigrated ||
                action instanceof HomeActionState.PhoneMigrated ||
                action instanceof HomeActionState.IDCardNotMigrated ||
                action instanceof HomeActionState.PhoneNotMigrated ||
                action instanceof HomeActionState.NoCitizenID) {
            viewModel.initData(SharedPreferencesUtil.getInstance().sharedPreferences.getString("device_id", ""));
        }

        if (action instanceof HomeActionState.MembershipError) {
            String errorMessage = ((HomeActionState.MembershipError) action).getErrorMessage();
            Dialog dialog = new DialogNotice(requireActivity(), errorMessage);
            dialog.setCancelable(false);
            dialog.show();
            // The host activity closes once the error notice is dismissed. getActivity() returns
            // null after the fragment is detached, and the catch absorbs the resulting exception.
            dialog.setOnDismissListener(d -> {
                try {
                    getActivity().finish();
                } catch (Exception e) {
                    // Ignore
                }
            });
        }
    }

    private void onTermsClick(View view) {
        if (isDoubleClick())
            return;
        FragmentTermAndConditions fragment = new FragmentTermAndConditions();
        Bundle bundle = new Bundle();
        // The terms screen gets check_code 4 when MallConfigs reports isJoinedWaon and 3
        // otherwise.
        if (MallConfigs.getInstance().isJoinedWaon()) {
            bundle.putInt("check_code", 4);
        } else {
            bundle.putInt("check_code", 3);
        }
        fragment.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.h_fragment_enter,
                R.anim.h_fragment_exit,
                R.anim.h_fragment_pop_enter,
                R.anim.h_fragment_pop_exit);
        // The fragment is added over this one, not in place of it, and put on the back stack, so
        // back returns to the form with its input intact.
        transaction.add(R.id.layoutContainer, fragment);
        transaction.addToBackStack(null).commit();
    }

    /**
     * Builds the request from the visible labels. Each picker label is mapped back to a code here,
     * and any label that matches nothing falls back to a default code. Field validation itself is
     * left to the view model, which answers with Failure or another event.
     */
    private void onSubmitClick(View view) {
        if (isDoubleClick())
            return;

        String fullName = getBinding().edtName.getText().toString();
        // The birthday is shown in the dashed form and converted to ISO before sending.
        String birthday = DateTimeUtil
                .convertDashDateToIso(getBinding().edtBirthday.getText().toString().trim());
        String gender = getBinding().edtGender.getText().toString().trim();
        String[] personalIdArr = { getString(R.string.cra_personal_cccd),
                getString(R.string.cra_personal_passport) };
        String currentIdentityDocText = getBinding().edtPersonalIdDoc.getText().toString();
        Integer identityDocType;
        // An unrecognised document label counts as 0, the same code as CCCD.
        identityDocType = currentIdentityDocText.equals(personalIdArr[0]) ? 0
                : currentIdentityDocText.equals(personalIdArr[1]) ? 1 : 0;
        String identificationNumber = getBinding().edtIdentityNumber.getText().toString();
        String phone = getBinding().edtPhone.getText().toString();
        String email = getBinding().edtEmail.getText().toString();
        String occupationStr = getBinding().edtOccupation.getText().toString();

        // Process the occupation based on numeric type
        Integer identityOccupationType;
        // Labels map to 1 to 5 in the order of showSelectOccupation; any other text counts as 2,
        // the office-worker code.
        identityOccupationType = occupationStr.equals(getString(R.string.cra_occupation_housewife))
                ? 1
                : occupationStr.equals(getString(R.string.cra_occupation_office_worker))
                        ? 2
                        : occupationStr.equals(getString(R.string.cra_occupation_freelancer)) ? 3
                                : occupationStr.equals(getString(R.string.cra_occupation_student)) ? 4
                                        : occupationStr.equals(getString(R.string.cra_occupation_other))
                                                ? 5
                                                : 2;
        String address = getBinding().edtAddress.getText().toString();
        // thamGiaWaonPointStatus carries the referral code text and checkReceiveNewsletter the
        // introductory store name.
        String thamGiaWaonPointStatus = getBinding().edtReferralCode.getText().toString();
        String checkReceiveNewsletter = getBinding().edtIntroductoryStore.getText().toString();
        // Nothing is sent until the terms checkbox is ticked; the message's OK button only closes
        // it.
        if (!getBinding().cbAgree.isChecked()) {
            DialogUtils.showMessageWithAction(requireActivity(), getString(R.string.error_term_condition_checkbox),
                    getString(R.string.dialog_ok), EnterMemberInfoFragment::dismissDialog);
            return;
        }
        String sGender = "0";
        // The female label gives "0", male "1" and other "2", compared ignoring case; unmatched
        // text keeps "0". For example, the male label becomes "1", which parseIntOrNull turns into
        // 1 for the request.
        sGender = gender.equalsIgnoreCase(getContext().getString(R.string.cra_gender_female))
                ? "0"
                : gender.equalsIgnoreCase(getContext().getString(R.string.cra_gender_male))
                        ? "1"
                        : gender.equalsIgnoreCase(getContext().getString(R.string.cra_gender_other)) ? "2" : sGender;

        // Province and ward ids are parsed from the view model's strings, so a ward cleared by
        // onTinhSelected becomes null here.
        CustomerRequest customerRequest = new CustomerRequest(
                fullName,
                birthday,
                parseIntOrNull(sGender) != null ? parseIntOrNull(sGender) : 0,
                1,
                nationalityId,
                identityDocType,
                identificationNumber,
                phone,
                email,
                identityOccupationType,
                parseIntOrNull(viewModel.provinceId),
                parseIntOrNull(viewModel.wardId),
                address,
                viewModel.registerRequest.getRegisterMallID(),
                thamGiaWaonPointStatus,
                checkReceiveNewsletter,
                1,
                null);

        // Only the phone and identification_number match states validate the request first. Every
        // other state, including null, goes through register, whose arguments carry the String
        // gender code but not the province and ward ids.
        if (Objects.equals(pmsFieldMatched, "phone") || Objects.equals(pmsFieldMatched, "identification_number")) {
            viewModel.validateWaonRegister(customerRequest);
        } else {
            viewModel.register(
                    fullName,
                    birthday,
                    sGender,
                    nationalityId,
                    identityDocType,
                    identificationNumber,
                    phone,
                    email,
                    identityOccupationType,
                    address,
                    thamGiaWaonPointStatus,
                    viewModel.registerRequest.getRegisterMallID(),
                    checkReceiveNewsletter);
        }

    }

    private void onBirthdayClick(View view) {
        if (isDoubleClick())
            return;
        // The current text is passed on and parsed as dd-MM-yyyy by showDatePickerDialog.
        showDatePickerDialog(getBinding().edtBirthday.getText().toString());
    }

    private void onGenderClick(View view) {
        if (isDoubleClick())
            return;
        showSelectGender();
    }

    private void onNationalityClick(View view) {
        if (isDoubleClick())
            return;
        // The dialog is shown only once the nationality list has a value. LiveData delivers an
        // existing value as soon as the observer is active, and removing the observer after the
        // first value keeps later updates from reopening the dialog.
        type = 3;
        DialogAddress dialogAddress = new DialogAddress(
                requireActivity(),
                type,
                this);
        viewModel.nationalities.observe(getViewLifecycleOwner(), new Observer<List<NationalityData>>() {
            @Override
            public void onChanged(List<NationalityData> nationalities) {
                viewModel.nationalities.removeObserver(this);
                onNationalitiesLoaded(dialogAddress, nationalities);
            }
        });
    }

    /**
     * The names keep the list order, so the position passed to onNationalitySelected indexes the
     * same nationality list.
     */
    private static void onNationalitiesLoaded(DialogAddress dialogAddress, List<NationalityData> nationalities) {
        ArrayList<String> nationalityNames = new ArrayList<>();
        for (NationalityData nation : nationalities) {
            nationalityNames.add(nation.getName());
        }
        dialogAddress.addresses = nationalityNames;
        dialogAddress.show();
    }

    private void onOccupationClick(View view) {
        if (isDoubleClick())
            return;
        showSelectOccupation();
    }

    private void onPersonalDocClick(View view) {
        if (isDoubleClick())
            return;
        showSelectPersonalDoc();
    }

    private void onHomeAddressClick(View view) {
        if (isDoubleClick())
            return;
        // Mode 0 with the province names; the choice returns through onTinhSelected.
        type = 0;
        DialogAddress dialogAddress = new DialogAddress(
                requireActivity(),
                type,
                this);
        dialogAddress.addresses = viewModel.provinceNames;
        dialogAddress.show();
    }

    /**
     * Opens the province list while no province is shown, with selectedIndex 0. Otherwise it opens
     * the current province's ward names with selectedIndex 2. The mode is the type value left by
     * the last province or nationality dialog.
     */
    private void onAddressClick(View view) {
        if (isDoubleClick())
            return;
        DialogAddress dialogAddress = new DialogAddress(
                requireActivity(),
                type,
                this);
        // Without a province the province list is shown first
        if (StringUtils.isEmpty(getBinding().tvProvince.getText().toString())) {
            dialogAddress.selectedIndex = 0;
            dialogAddress.addresses = viewModel.provinceNames;
        } else {
            dialogAddress.selectedIndex = 2;
            dialogAddress.addresses = viewModel.wardNames;
        }

        dialogAddress.show();
    }

    private void onMallSelectClick(View view) {
        if (isDoubleClick())
            return;
        // The mall picker gets the malls JSON and, when one is already chosen, its id for
        // preselection. The choice returns through onMallClick, which this fragment implements as
        // SelectMallListener.
        Select_Location_Fragment fragment = new Select_Location_Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Select_Location_Fragment.SELECT_MALL, true);
        if (viewModel.registerRequest != null && viewModel.registerRequest.getRegisterMallID() != null) {
            bundle.putInt(Select_Location_Fragment.MALL_ID, viewModel.registerRequest.getRegisterMallID());
        }
        bundle.putString(Select_Location_Fragment.LIST_MALL, viewModel.mallsJson);
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "SELECT_MALL");
    }

    /**
     * Returns null for null or empty input and for text that is not an int. For example, "12"
     * gives 12, while "abc" or "99999999999", which overflows int, gives null.
     */
    private Integer parseIntOrNull(final String str) {
        try {
            if (str == null || str.isEmpty()) {
                return null;
            }
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * An existing date is parsed as dd-MM-yyyy. An empty field starts the picker 25 years before
     * today's year, on today's month and day. Calendar months are 0-based, so the picker receives
     * month + 1, and onDateSelected subtracts one again.
     */
    private void showDatePickerDialog(String currentDate) {
        Calendar calendar;
        int year;
        if (!currentDate.isEmpty()) {
            calendar = DateTimeUtil.parseCalendar(currentDate,
                    "dd-MM-yyyy");
            year = calendar.get(Calendar.YEAR);
        } else {
            calendar = DateTimeUtil.parseCalendar(DateTimeUtil.formatCalendarDate(Calendar.getInstance()),
                    "dd-MM-yyyy");
            year = calendar.get(Calendar.YEAR) - 25;
        }
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        MyDatePickerDialogFragment dialogFragment = new MyDatePickerDialogFragment();
        // The same calendar object is captured by the listener and later changed in place by
        // onDateSelected.
        dialogFragment.setSelectedDate(year, month + 1, day);
        dialogFragment.setOnDateChooseListener(
                (selectedYear, selectedMonth, selectedDay) -> onDateSelected(calendar, selectedYear, selectedMonth,
                        selectedDay));
        dialogFragment.show(requireActivity().getFragmentManager(), "");
    }

    /**
     * For example, a picker result of 2000, 3, 15 sets 15 March 2000, because 3 - 1 = 2 is March
     * in Calendar. formatCalendarDate's text is what showDatePickerDialog later parses with
     * dd-MM-yyyy.
     */
    private void onDateSelected(Calendar mCalendar, int year, int month, int dayOfMonth) {
        mCalendar.set(year, month - 1, dayOfMonth);
        getBinding().edtBirthday.setText(
                DateTimeUtil.formatCalendarDate(mCalendar));
    }

    /**
     * The dialog cannot be cancelled and its close button is hidden, so OK is the only way out.
     * ColorDrawable(0) is a fully transparent background, which lets the layout's own shape show.
     */
    private void showVerifySuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_verify_success, null);

        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        TextView title = dialogView.findViewById(R.id.tvTitle);
        TextView content = dialogView.findViewById(R.id.tvContent);
        ImageView imgRedeemStateBG = dialogView.findViewById(R.id.imgRedeemStateBG);
        View btnOK = dialogView.findViewById(R.id.buttonOK);
        ImageView btnClose = dialogView.findViewById(R.id.btnClose);
        title.setText(getString(R.string.facility_dialog_membership_success_title));
        content.setText(getString(R.string.your_request_processing));
        imgRedeemStateBG.setVisibility(View.VISIBLE);
        btnClose.setVisibility(View.GONE);
        btnOK.setOnClickListener(v -> onVerifySuccessOk(dialog, v));

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        }

        dialog.setCancelable(false);

        dialog.show();
    }

    /**
     * Closes the warning dialog; the clicked view is not used.
     */
    private static void dismissAlert(androidx.appcompat.app.AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Closes the dialog, sends REGISTER_MEMBER_SHIP_DONE to receivers in this app's package only,
     * and finishes the host activity.
     */
    private void onVerifySuccessOk(AlertDialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent("REGISTER_MEMBER_SHIP_DONE");
        intent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(intent);
        getActivity().finish();
    }

    /**
     * message is a string resource id. fieldMatched is handed to onConfirmUpdate unchanged; the
     * close icon only dismisses the dialog and leaves the form as it is.
     */
    private void showDialogConfirmWaon(int message, String fieldMatched) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                getContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_warning_has_header, null);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView btnOK = view.findViewById(R.id.buttonOK);
        ImageView imgRedeemState = view.findViewById(R.id.imgRedeemState);
        ImageView imgClose = view.findViewById(R.id.btnClose);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.GONE);
        builder.setView(view);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();

        tvContent.setText(getString(message));
        btnOK.setText(getString(R.string.update_now).toUpperCase());
        imgRedeemState.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_crown));

        imgClose.setOnClickListener(v -> dismissAlert(dialog, v));

        btnOK.setOnClickListener(v -> onConfirmUpdate(dialog, fieldMatched, v));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * A new instance of this fragment is added above the current one with pms_field_matched in its
     * arguments. Its initView reads that argument instead of the activity's value and replays the
     * activity's saved request again.
     */
    private void onConfirmUpdate(androidx.appcompat.app.AlertDialog dialog, String fieldMatched, View v) {
        dialog.dismiss();
        Bundle args = new Bundle();
        args.putString("pms_field_matched", fieldMatched);
        ((RegisterMemberActivity) requireActivity()).addFragment(
                new EnterMemberInfoFragment(),
                true,
                "EnterMemberInfoFragment", args);
    }

    /**
     * Gender choices are listed as male, female, other. The list position is not stored;
     * onSubmitClick maps the chosen label to its code.
     */
    private void showSelectGender() {
        View view = getLayoutInflater().inflate(R.layout.custom_title_dialog, null);
        TextView textViewTitle = view.findViewById(R.id.tvTitleDialog);
        textViewTitle.setText(R.string.cra_gender_hint);

        String[] choices = { getString(R.string.cra_gender_male), // 1
                getString(R.string.cra_gender_female),
                getString(R.string.cra_gender_other) }; // 2
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setCustomTitle(view);
        builder.setItems(choices, (dialog, which) -> onGenderSelected(choices, dialog, which));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onGenderSelected(String[] choices, DialogInterface dialog, int which) {
        getBinding().edtGender.setText(choices[which]);
        // Falls back to the female label if the chosen entry's text is empty.
        if (getBinding().edtGender.getText().toString().isEmpty()) {
            getBinding().edtGender.setText(getString(R.string.cra_gender_female));
        }
    }

    private void showSelectOccupation() {
        View view = getLayoutInflater().inflate(R.layout.custom_title_dialog, null);
        TextView textViewTitle = view.findViewById(R.id.tvTitleDialog);
        textViewTitle.setText(R.string.cra_enter_occupation);

        // The order matches occupation ids 1 to 5 in getOccupation, but only the label is stored
        // and onSubmitClick maps it back.
        String[] choices = {
                getString(R.string.cra_occupation_housewife),
                getString(R.string.cra_occupation_office_worker),
                getString(R.string.cra_occupation_freelancer),
                getString(R.string.cra_occupation_student),
                getString(R.string.cra_occupation_other),
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setCustomTitle(view);
        builder.setItems(choices, (dialog, which) -> {
            getBinding().edtOccupation.setText(choices[which]);
            if (getBinding().edtOccupation.getText().toString().isEmpty()) {
                getBinding().edtOccupation.setText(getString(R.string.cra_occupation_office_worker));
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showSelectPersonalDoc() {
        View view = getLayoutInflater().inflate(R.layout.custom_title_dialog, null);
        TextView textViewTitle = view.findViewById(R.id.tvTitleDialog);
        textViewTitle.setText(R.string.cra_enter_personal_id_doc);

        String[] choices = { getString(R.string.cra_personal_cccd),
                getString(R.string.cra_personal_passport) };
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setCustomTitle(view);

        // Choice 0 (CCCD) gets a numeric keyboard and choice 1 (passport) masked text input, the
        // same rule LoadInfo applies to types 0 and 1.
        builder.setItems(choices, (dialog, which) -> {
            getBinding().edtPersonalIdDoc.setText(choices[which]);
            if (which == 0) {
                getBinding().edtIdentityNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                getBinding().edtIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * OK action of the terms-checkbox message in onSubmitClick.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
