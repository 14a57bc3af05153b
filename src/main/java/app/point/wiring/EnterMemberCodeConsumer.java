/*
 * Rx Consumer that updates an EnterMemberCodeViewModel according to its kind. Kinds 0 and 3 ignore
 * the value and set loading to true. Kind 1 reads a response whose data is CustomerInformation,
 * copies the customer fields into the view model's preferences and emits a success or failure
 * event. Kind 4 reads a response whose success increments resendCount. Kind 2 and any kind above 4
 * pass a Throwable to handleError2. Typed outcomes go to eventLiveData and plain message text goes
 * to messageEvent.
 */
package app.point.wiring;

import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.feature.point_system.register_member.enter_code.EnterMemberCodeViewModel;

import io.reactivex.functions.Consumer;

public final class EnterMemberCodeConsumer implements Consumer {
    public final EnterMemberCodeViewModel viewModel;
    public final int kind;

    public EnterMemberCodeConsumer(EnterMemberCodeViewModel enterMemberCodeViewModel, int i) {
        this.kind = i;
        this.viewModel = enterMemberCodeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 1:
                BaseObjectLifeStyleModel baseApiModel = (BaseObjectLifeStyleModel) obj;
                EnterMemberCodeViewModel enterMemberCodeViewModel = this.viewModel;
                // A successful response emits Success even when its data is null; the preference
                // writes run only when data is present.
                if (baseApiModel.isSuccess()) {
                    if (baseApiModel.getData() != null) {
                        CustomerInformation model = (CustomerInformation) baseApiModel.getData();
                        enterMemberCodeViewModel.preferences.putString("full_name", model.getFullName());
                        // The avatar is stored as "" when missing, kept as is when it starts with
                        // "http" (this also matches "https"), and otherwise appended to a fixed
                        // base URL, so "u/1.png" becomes that base URL followed by "u/1.png".
                        if (model.getAvatar() == null) {
                            enterMemberCodeViewModel.preferences.putString("avatar", "");
                        } else if (model.getAvatar().startsWith("http")) {
                            enterMemberCodeViewModel.preferences.putString("avatar", model.getAvatar());
                        } else {
                            enterMemberCodeViewModel.preferences.putString("avatar", "https://api.retail.example/" + model.getAvatar());
                        }
                        enterMemberCodeViewModel.preferences.putString("phone", model.getPhone());
                        enterMemberCodeViewModel.preferences.putInt(model.getMallID(), "mall_id");
                        enterMemberCodeViewModel.preferences.putString("phone", model.getPhone());
                        enterMemberCodeViewModel.preferences.putString("birthday", model.getBirthday());
                        // Gender and the province and ward ids are stored as text through string
                        // concatenation, so a gender of 1 is saved as "1".
                        enterMemberCodeViewModel.preferences.putString("gender", "" + model.getGender());
                        enterMemberCodeViewModel.preferences.putString("email", model.getEmail());
                        enterMemberCodeViewModel.preferences.putString("province_id", model.getProvinceID() + "");
                        enterMemberCodeViewModel.preferences.putString("ward_id", model.getWardID() + "");
                        SharedPreferencesUtil preferences = enterMemberCodeViewModel.preferences;
                        String address;
                        // A null address is stored as an empty string, so the saved address is
                        // never null.
                        if (model.getAddress() == null) {
                            address = "";
                        } else {
                            address = model.getAddress();
                        }
                        preferences.putString("address", address);
                        enterMemberCodeViewModel.preferences.putString("identification_number", model.getIdentificationNumber());
                        enterMemberCodeViewModel.preferences.putString("loyalty_card_number", model.getLoyaltyCardNumber());
                        // Without a waon common code, the join is tracked with the view model's
                        // registerOtpRequest; with one, the code is saved and the join is tracked
                        // with gender and that code instead.
                        if (model.getCustomerWaon() == null || model.getCustomerWaon().waonCommonCode == null) {
                            FenvalorManager.trackJoinMembership(enterMemberCodeViewModel.registerOtpRequest);
                        } else {
                            enterMemberCodeViewModel.preferences.putString("waon_common_code", model.getCustomerWaon().waonCommonCode);
                            FenvalorManager.trackJoinWaonMembership(model.getGender(), model.getCustomerWaon().waonCommonCode);
                        }
                        enterMemberCodeViewModel.preferences.putString("phone_verified_at", model.getPhoneVerifiedAt());
                        enterMemberCodeViewModel.preferences.putInt(model.getHideLoyaltyRegistrationPopup(), "hide_loyalty_registration_popup");
                    }
                    enterMemberCodeViewModel.eventLiveData.setValue(new EnterMemberCodeViewModel.EnterCodeEvent.Success());
                    return;
                }
                EnterMemberCodeViewModel.EnterCodeEvent.FailureOtp failureOtp = new EnterMemberCodeViewModel.EnterCodeEvent.FailureOtp();
                // Code 938 has two outcomes. When resendCount is exactly 2, it becomes
                // FailureRegister, and the data's seconds value goes into its code field. For any
                // other count, it becomes FailureOtp, and the seconds go into attemptsLeft. Both
                // branches cast getData() to CustomerInformation, so a 938 response must carry
                // non-null data.
                if (enterMemberCodeViewModel.resendCount == 2 && baseApiModel.getCode() == 938) {
                    EnterMemberCodeViewModel.EnterCodeEvent.FailureRegister failureRegister = new EnterMemberCodeViewModel.EnterCodeEvent.FailureRegister();
                    failureRegister.message = baseApiModel.getMessage();
                    failureRegister.code = ((CustomerInformation) baseApiModel.getData()).getSeconds();
                    enterMemberCodeViewModel.eventLiveData.setValue(failureRegister);
                } else if (baseApiModel.getCode() == 938) {
                    failureOtp.code = baseApiModel.getCode();
                    failureOtp.message = baseApiModel.getMessage();
                    failureOtp.attemptsLeft = ((CustomerInformation) baseApiModel.getData()).getSeconds();
                    enterMemberCodeViewModel.eventLiveData.setValue(failureOtp);
                } else if (baseApiModel.getCode() == 422) {
                    failureOtp.code = baseApiModel.getCode();
                    failureOtp.message = baseApiModel.getError().get("otp");
                    enterMemberCodeViewModel.eventLiveData.setValue(failureOtp);
                } else {
                    enterMemberCodeViewModel.messageEvent.setValue(baseApiModel.getMessage());
                }
                return;
            case 2:
                this.viewModel.handleError2((Throwable) obj);
                return;
            case 3:
                this.viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 4:
                BaseApiModel baseObject = (BaseObjectLifeStyleModel) obj;
                EnterMemberCodeViewModel enterMemberCodeViewModel2 = this.viewModel;
                if (baseObject.isSuccess()) {
                    // resendCount only grows on a successful resend, so after two of them a 938
                    // failure in kind 1 becomes FailureRegister instead of FailureOtp.
                    enterMemberCodeViewModel2.resendCount++;
                    enterMemberCodeViewModel2.eventLiveData.setValue(new EnterMemberCodeViewModel.EnterCodeEvent.ResendOtpSuccess());
                    return;
                } else if (baseObject.getCode() == 937) {
                    enterMemberCodeViewModel2.eventLiveData.setValue(new EnterMemberCodeViewModel.EnterCodeEvent.FailureRegister());
                    return;
                } else {
                    enterMemberCodeViewModel2.messageEvent.setValue(baseObject.getMessage());
                    return;
                }
            // Any kind above 4 is treated like kind 2, so the value must be a Throwable.
            default:
                this.viewModel.handleError2((Throwable) obj);
                return;
        }
    }
}
