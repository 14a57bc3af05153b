/*
 * Runs the phone-entry step of membership registration, where a phone number is sent to request a
 * one-time code. initView fills the view model's registerRequest from a JSON string in the
 * arguments. The confirm button then builds an OTP request from that registerRequest and the typed
 * phone, and calls the API off the main thread. The view model's events drive the screen: LoadInfo
 * fills the phone field, Success opens EnterMemberCodeFragment, and Failure shows either an inline
 * error or a failure dialog. Tapping the error text opens the dialer with the contact phone.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.brivevex.app.R;
import app.account.devicetoken.GsonHelper;
import app.callbacks.ResetLoadingAction;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.FragmentEnterMemberPhoneBinding;
import app.point.callbacks.EnterPhoneRxConsumer;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterOtpRequest;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.point_system.register_member.enter_code.EnterMemberCodeFragment;
import com.brivevex.app.ui.feature.point_system.register_member.enter_info.EnterInfoResultHandler;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EnterMemberPhoneFragment extends BaseMVVMFragment<FragmentEnterMemberPhoneBinding, EnterMemberPhoneViewModel> implements View.OnFocusChangeListener {
    
    @Override
    public void initView() {
        super.initView();
        // The analytics screen event is sent on each initView, before any data is loaded.
        new GAManager(requireContext()).trackEvent(MallEvents.eventScreenRegisterMembershipEnterPhone);
        ((RegisterMemberActivity) requireActivity()).updateLayoutStep();
        // The screen starts with the error block hidden and the normal hint text shown.
        isShowError(false);
        getBinding().edtPhone.setOnFocusChangeListener(this);
        // Load data
        Bundle arguments = getArguments();
        // Without this key, registerRequest keeps whatever the view model already holds, which is
        // null for a new view model, and that value is passed into the OTP request.
        if (arguments != null && arguments.containsKey("BUNDLE_KEY_REGISTER_MEMBER")) {
            MembershipRegisterRequest registerRequest = new Gson().fromJson(
                    arguments.getString("BUNDLE_KEY_REGISTER_MEMBER"), MembershipRegisterRequest.class);
            viewModel.registerRequest = registerRequest;
        }
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        getBinding().buttonConfirm.setOnClickListener(view -> {
            // A click that isDoubleClick reports as a repeat is dropped, so rapid taps do not send
            // several OTP requests.
            if (!isDoubleClick()) {
                // Any error from the previous attempt is hidden before the new request is sent.
                isShowError(false);
                EnterMemberPhoneViewModel viewModel = this.viewModel;
                MembershipRegisterRequest registerRequest = viewModel.registerRequest;
                // The phone is sent exactly as typed, with no trimming or format check here.
                String phone = getBinding().edtPhone.getText().toString();
                MembershipRegisterOtpRequest request = new MembershipRegisterOtpRequest(registerRequest, phone);
                // subscribeOn(io) runs the network call on a background thread, and
                // observeOn(mainThread) delivers the result and error callbacks on the UI thread.
                // EnterInfoResultHandler gets kind 4, the view model and the sent request, and
                // EnterPhoneRxConsumer kind 1 takes errors.
                Disposable disposable = viewModel.apiManager.apiInterface.memberRegisterOtp(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new EnterPhoneRxConsumer(viewModel, 0))
                        .doFinally(new ResetLoadingAction(viewModel, 8))
                        .subscribe(new EnterInfoResultHandler(4, viewModel, request), new EnterPhoneRxConsumer(viewModel, 1));
                // The subscription is stored in the view model's disposables rather than in the
                // fragment.
                viewModel.disposables.add(disposable);
            }
        });
        getBinding().tvErrorPhone.setOnClickListener(view -> {
            // The number comes from the stored contact info, not from the typed field.
            String phone = GsonHelper.getContactInfo().phone;
            Uri number = Uri.parse("tel:" + phone);
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            try {
                callIntent.setData(Uri.parse("tel:" + phone));
                // startActivity throws when no app can handle the dial intent; the catch keeps
                // that from crashing the screen.
                startActivity(callIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void bindStateView() {
        super.bindStateView();
        // Observing with the view's lifecycle owner ties the observer to the fragment's view
        // rather than to the fragment itself.
        viewModel.events.observe(getViewLifecycleOwner(), evt -> {
            // Status show on screen
            if (evt instanceof EnterMemberPhoneViewModel.EnterPhoneEvent.LoadInfo) {
                String phone = ((EnterMemberPhoneViewModel.EnterPhoneEvent.LoadInfo) evt).phone;
                getBinding().edtPhone.setText(phone);
            }
            if (evt instanceof EnterMemberPhoneViewModel.EnterPhoneEvent.Success) {
                // Show enter code fragment
                Bundle bundle = new Bundle();
                // The Success event's phone is stored under the same key that this screen reads
                // its registration JSON from, for the code screen to read.
                bundle.putString("BUNDLE_KEY_REGISTER_MEMBER", ((EnterMemberPhoneViewModel.EnterPhoneEvent.Success) evt).phone);
                bundle.putInt(EnterMemberCodeFragment.NUM_REFRESH,((EnterMemberPhoneViewModel.EnterPhoneEvent.Success) evt).numRefresh);
                ((RegisterMemberActivity) requireActivity()).replaceFragment(new EnterMemberCodeFragment(), true, "EnterMemberCodeFragment", bundle);
            }
            if (evt instanceof EnterMemberPhoneViewModel.EnterPhoneEvent.Failure) {
                // A message together with a non-empty phone field shows a fixed error text plus
                // the contact phone. A null message shows the failure dialog whatever the field
                // holds, and a message with an empty field shows the message itself.
                if (((EnterMemberPhoneViewModel.EnterPhoneEvent.Failure) evt).message != null && !getBinding().edtPhone.getText().toString().isEmpty()) {
                    isShowError(true);
                    // Formats a digits-only number of at least nine digits into three groups, e.g.
                    // "02812345678" gives "028 1234 5678". Any other string, such as one with a
                    // plus sign or spaces, matches nothing and stays unchanged.
                    String phoneNumber = GsonHelper.getContactInfo().phone.replaceAll("^(\\d+)(\\d{4})(\\d{4})$", "$1 $2 $3");
                    SpannableStringBuilder followNewText = new SpannableStringBuilder();
                    followNewText
                            .append(getString(R.string.register_member_error_phone))
                            .append("<br>")
                            .append("<u>").append(phoneNumber).append("</u>");

                    // The builder is turned into a plain string and parsed as HTML, so the br tag
                    // becomes a line break and the u tag underlines the phone.
                    getBinding().tvErrorPhone.setText(Html.fromHtml(followNewText.toString()));
                } else {
                    if (((EnterMemberPhoneViewModel.EnterPhoneEvent.Failure) evt).message == null) {
                        ((RegisterMemberActivity) requireActivity()).showRegisterDialog(getResources().getString(R.string.dialog_failure_register_title),
                                getResources().getString(R.string.dialog_failure_register_content),
                                getResources().getString(R.string.dialog_failure_register_button_come_home),
                                GsonHelper.getContactInfo().phone.replaceAll("^(\\d+)(\\d{4})(\\d{4})$", "$1 $2 $3"),
                                R.drawable.ic_redeem_voucher_fail, false, ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER);
                    } else {
                        getBinding().tvErrorPhone.setText(((EnterMemberPhoneViewModel.EnterPhoneEvent.Failure) evt).message);
                        isShowError(true);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_enter_member_phone;
    }

    @Override
    public Class<EnterMemberPhoneViewModel> modelClass() {
        return EnterMemberPhoneViewModel.class;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard is hidden only when the phone field loses focus, not when it gains focus.
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }

    /**
     * Exactly one of the error frame and the hint text is visible at any time.
     */
    private void isShowError(boolean isError) {
        if (isError){
            getBinding().flErrorPhone.setVisibility(View.VISIBLE);
            getBinding().appCompatTextView4.setVisibility(View.GONE);
        }else{
            getBinding().flErrorPhone.setVisibility(View.GONE);
            getBinding().appCompatTextView4.setVisibility(View.VISIBLE);
        }
    }


}
