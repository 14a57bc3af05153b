/*
 * Takes API responses for several screens and turns each into a one-shot event on the owning view
 * model's SingleLiveEvent. The kind passed to the constructor picks the branch and fixes how owner
 * and argument are cast. Kinds 0 and 1 expect an EnterMemberInfoViewModel with a CustomerRequest
 * or a MembershipRegisterRequest. Kind 2 expects a VoucherDetailViewModel with a voucher code,
 * kind 3 a ParkingCodeViewModel with a passcode, and kind 4 an EnterMemberPhoneViewModel with a
 * MembershipRegisterOtpRequest. If kind and objects do not match, the ClassCastException comes
 * only when accept runs, not at construction.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.models.StatusAParking;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterOtpRequest;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone.EnterMemberPhoneViewModel;
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest;
import com.brivevex.app.ui.feature.screen_evoucher.voucher_detail.VoucherDetailViewModel;
import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_code.ParkingCodeViewModel;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.Objects;
import java.util.Set;


public final class EnterInfoResultHandler implements Consumer {
    /**
     * Selects the branch in accept and so the expected types of owner, argument and the response.
     * Values other than 0 to 4 make accept return without reading anything.
     */
    public final int kind;
    /**
     * The view model whose event stream receives the result. It is cast to a different class in
     * each branch.
     */
    public final Object owner;
    /**
     * The request or code that produced the response. It is copied into the posted event, stored
     * in preferences or passed to tracking, depending on kind.
     */
    public final Object argument;

    public EnterInfoResultHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseObjectLifeStyleModel baseObjectLifeStyleModel = (BaseObjectLifeStyleModel) obj;
                EnterMemberInfoViewModel enterMemberInfoViewModel = (EnterMemberInfoViewModel) this.owner;
                // Dereferences the view model, so a null owner fails here with a
                // NullPointerException before any event is built.
                enterMemberInfoViewModel.getClass();
                boolean isSuccess = baseObjectLifeStyleModel.isSuccess();
                SingleLiveEvent singleLiveEvent = enterMemberInfoViewModel.eventLiveData;
                // A success counts only when the response carries no data; a success with data
                // returns without posting, so observers get no event at all.
                if (isSuccess) {
                    if (baseObjectLifeStyleModel.getData() == null) {
                        EnterMemberInfoViewModel.EnterInfoEvent.ValidateSuccess validateSuccess = new EnterMemberInfoViewModel.EnterInfoEvent.ValidateSuccess();
                        validateSuccess.customerRequest = (CustomerRequest) this.argument;
                        singleLiveEvent.setValue(validateSuccess);
                        return;
                    }
                    return;
                } else if (baseObjectLifeStyleModel.getCode() == 422) {
                    Set<String> keys = baseObjectLifeStyleModel.getError().keySet();
                    EnterMemberInfoViewModel.EnterInfoEvent.Failure failure = new EnterMemberInfoViewModel.EnterInfoEvent.Failure();
                    // Each key is compared against thirteen field names and unknown keys are
                    // ignored. For example, a map with "email" and "phone" entries gives a Failure
                    // with emailError and phoneError set and the other eleven fields left unset.
                    for (String str : keys) {
                        if (str.equals("full_name")) {
                            failure.fullNameError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("email")) {
                            failure.emailError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("phone")) {
                            failure.phoneError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("birthday")) {
                            failure.birthdayError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("gender")) {
                            failure.genderError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("identification_number_type")) {
                            failure.identificationTypeError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("identification_number")) {
                            failure.identificationNumberError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("occupation_title")) {
                            failure.occupationTitleError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("province_id")) {
                            failure.provinceIdError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("ward_id")) {
                            failure.wardIdError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("address")) {
                            failure.addressError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("register_mall_id")) {
                            failure.registerMallIdError = baseObjectLifeStyleModel.getError().get(str);
                        }
                        if (str.equals("referrer_code")) {
                            failure.referrerCodeError = baseObjectLifeStyleModel.getError().get(str);
                        }
                    }
                    singleLiveEvent.setValue(failure);
                    return;
                } else {
                    return;
                }
            case 1:
                // Handles the membership registration response. On success with data, the profile
                // is saved before an event is chosen, so observers that read preferences see the
                // new values.
                BaseObjectLifeStyleModel baseObjectLifeStyleModel2 = (BaseObjectLifeStyleModel) obj;
                EnterMemberInfoViewModel enterMemberInfoViewModel2 = (EnterMemberInfoViewModel) this.owner;
                enterMemberInfoViewModel2.getClass();
                boolean isSuccess2 = baseObjectLifeStyleModel2.isSuccess();
                SingleLiveEvent singleLiveEvent2 = enterMemberInfoViewModel2.eventLiveData;
                if (isSuccess2) {
                    if (baseObjectLifeStyleModel2.getData() != null) {
                        CustomerInformation customerInformation = (CustomerInformation) baseObjectLifeStyleModel2.getData();
                        MembershipRegisterRequest membershipRegisterRequest = (MembershipRegisterRequest) this.argument;
                        String fullName = customerInformation.getFullName();
                        SharedPreferencesUtil sharedPreferencesUtil = enterMemberInfoViewModel2.preferences;
                        // Each put replaces any value already stored under the same key.
                        sharedPreferencesUtil.putString("full_name", fullName);
                        // A null avatar is stored as an empty string, and a value starting with
                        // "http" (which covers "https") is kept as it is. Any other value is
                        // treated as a relative path and prefixed with the fixed base address, so
                        // "img/a.png" becomes that base followed by "img/a.png".
                        if (customerInformation.getAvatar() == null) {
                            sharedPreferencesUtil.putString("avatar", "");
                        } else if (customerInformation.getAvatar().startsWith("http")) {
                            sharedPreferencesUtil.putString("avatar", customerInformation.getAvatar());
                        } else {
                            sharedPreferencesUtil.putString("avatar", "https://api.app.example/" + customerInformation.getAvatar());
                        }
                        sharedPreferencesUtil.putString("phone", customerInformation.getPhone());
                        sharedPreferencesUtil.putString("birthday", customerInformation.getBirthday());
                        // Gender, province and ward are turned into text by concatenating them
                        // with an empty string before they are stored.
                        sharedPreferencesUtil.putString("gender", "" + customerInformation.getGender());
                        sharedPreferencesUtil.putString("email", customerInformation.getEmail());
                        sharedPreferencesUtil.putString("province_id", "" + customerInformation.getProvinceID());
                        sharedPreferencesUtil.putString("ward_id", "" + customerInformation.getWardID());
                        // A null address is stored as an empty string, so readers of this key get
                        // text rather than a missing value.
                        sharedPreferencesUtil.putString("address", customerInformation.getAddress() != null ? customerInformation.getAddress() : "");
                        sharedPreferencesUtil.putString("identification_number", customerInformation.getIdentificationNumber());
                        if (customerInformation.getIdentificationNumberType() != null) {
                            // putInt takes the value first and the key second. The identification
                            // type is written only when present, so otherwise a value stored
                            // earlier under this key stays.
                            sharedPreferencesUtil.putInt(customerInformation.getIdentificationNumberType(), "identification_number_type");
                        }
                        sharedPreferencesUtil.putInt(customerInformation.getOccupationTitle(), "occupation_title");
                        // The three country keys are written only when a country object is
                        // returned; otherwise earlier values remain.
                        if (customerInformation.getCountry() != null) {
                            sharedPreferencesUtil.putInt(customerInformation.getCountry().getId(), "country_id");
                            sharedPreferencesUtil.putString("country_code", customerInformation.getCountry().getCode());
                            sharedPreferencesUtil.putString("country_name", customerInformation.getCountry().getName());
                        }
                        if (customerInformation.getLoyaltyCardNumber() != null) {
                            sharedPreferencesUtil.putString("loyalty_card_number", customerInformation.getLoyaltyCardNumber());
                        }
                        // The common code is stored only when both the nested object and its field
                        // are non-null.
                        if (customerInformation.getCustomerWaon() != null && customerInformation.getCustomerWaon().waonCommonCode != null) {
                            sharedPreferencesUtil.putString("waon_common_code", customerInformation.getCustomerWaon().waonCommonCode);
                        }
                        sharedPreferencesUtil.putString("phone_verified_at", customerInformation.getPhoneVerifiedAt());
                        sharedPreferencesUtil.putInt(customerInformation.getHideLoyaltyRegistrationPopup(), "hide_loyalty_registration_popup");
                        // Tracking depends on the membership status. Status 1 reports the join
                        // using the customer's gender, while every other status, null included,
                        // reports it using the submitted request.
                        if (customerInformation.getWaonMembershipStatus() != null && customerInformation.getWaonMembershipStatus().intValue() == 1) {
                            FenvalorManager.trackJoinWaonMembership(customerInformation.getGender(), "");
                        } else {
                            FenvalorManager.trackJoinMembership(membershipRegisterRequest);
                        }
                        // The status 3 branches are tested first and also need a matching unmatch
                        // type. Status 3 with "612" posts RegisterUnMatchCCCD and with "614" posts
                        // RegisterUnMatchPhone. Status 1 or 2 posts fullMatchSuccessful. A null
                        // status, status 3 with any other type, or any other number falls through
                        // to VerificationSuccessful.
                        if (customerInformation.getWaonMembershipStatus() != null && customerInformation.getWaonMembershipStatus().intValue() == 3 && Objects.equals(customerInformation.getWaonMembershipUnMatchType(), "612")) {
                            singleLiveEvent2.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.RegisterUnMatchCCCD());
                            return;
                        } else if (customerInformation.getWaonMembershipStatus() != null && customerInformation.getWaonMembershipStatus().intValue() == 3 && Objects.equals(customerInformation.getWaonMembershipUnMatchType(), "614")) {
                            singleLiveEvent2.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.RegisterUnMatchPhone());
                            return;
                        } else if (customerInformation.getWaonMembershipStatus() != null && (customerInformation.getWaonMembershipStatus().intValue() == 1 || customerInformation.getWaonMembershipStatus().intValue() == 2)) {
                            singleLiveEvent2.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.fullMatchSuccessful());
                            return;
                        } else {
                            singleLiveEvent2.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.VerificationSuccessful());
                            return;
                        }
                    }
                    // On a success with no data, the submitted request is serialised with Gson and
                    // carried as JSON text in the Success message.
                    String json = new Gson().toJson((MembershipRegisterRequest) this.argument);
                    EnterMemberInfoViewModel.EnterInfoEvent.Success success = new EnterMemberInfoViewModel.EnterInfoEvent.Success();
                    success.message = json;
                    singleLiveEvent2.setValue(success);
                    return;
                }
                // Failures are sorted by HTTP status: 409 gives AccountAlreadyDeletedFailure, and
                // 403 gives MembershipAlreadyTerminalFailure carrying the server message.
                BaseApiModel baseApiModel = (BaseObjectLifeStyleModel) obj;
                if (baseApiModel.getCode() == 409) {
                    singleLiveEvent2.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.AccountAlreadyDeletedFailure());
                    return;
                } else if (baseApiModel.getCode() == 403) {
                    String message = baseApiModel.getMessage();
                    singleLiveEvent2.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.MembershipAlreadyTerminalFailure(message));
                    return;
                } else {
                    // Unlike kind 0, which maps only a 422, every code other than 409 and 403
                    // lands here and is read as field errors. So this path expects the response to
                    // carry an error map.
                    Set<String> keys2 = baseApiModel.getError().keySet();
                    EnterMemberInfoViewModel.EnterInfoEvent.Failure failure2 = new EnterMemberInfoViewModel.EnterInfoEvent.Failure();
                    // Same thirteen-name mapping as the validation branch; keys that match no
                    // field are dropped.
                    for (String str2 : keys2) {
                        if (str2.equals("full_name")) {
                            failure2.fullNameError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("email")) {
                            failure2.emailError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("phone")) {
                            failure2.phoneError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("birthday")) {
                            failure2.birthdayError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("gender")) {
                            failure2.genderError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("identification_number_type")) {
                            failure2.identificationTypeError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("identification_number")) {
                            failure2.identificationNumberError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("occupation_title")) {
                            failure2.occupationTitleError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("province_id")) {
                            failure2.provinceIdError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("ward_id")) {
                            failure2.wardIdError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("address")) {
                            failure2.addressError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("register_mall_id")) {
                            failure2.registerMallIdError = baseApiModel.getError().get(str2);
                        }
                        if (str2.equals("referrer_code")) {
                            failure2.referrerCodeError = baseApiModel.getError().get(str2);
                        }
                    }
                    singleLiveEvent2.setValue(failure2);
                    return;
                }
            case 2:
                // Handles the result of giving away a voucher.
                BaseObjectLifeStyleModel baseObjectLifeStyleModel3 = (BaseObjectLifeStyleModel) obj;
                VoucherDetailViewModel voucherDetailViewModel = (VoucherDetailViewModel) this.owner;
                voucherDetailViewModel.getClass();
                boolean isSuccess3 = baseObjectLifeStyleModel3.isSuccess();
                SingleLiveEvent singleLiveEvent3 = voucherDetailViewModel.eventLiveData;
                // On success, the voucher code passed as argument is put into the event, so the
                // screen knows which voucher was given.
                if (isSuccess3) {
                    VoucherDetailViewModel.VoucherDetailActionEvent.GiveVoucherSuccess giveVoucherSuccess = new VoucherDetailViewModel.VoucherDetailActionEvent.GiveVoucherSuccess();
                    giveVoucherSuccess.code = (String) this.argument;
                    singleLiveEvent3.setValue(giveVoucherSuccess);
                    return;
                }
                // On failure, the shared preferences helper decides from the response whether
                // phone verification is needed. If it is, PhoneVerificationRequired is posted
                // instead of the generic GiveVoucherFailed.
                SharedPreferencesUtil.getInstance().getClass();
                if (SharedPreferencesUtil.isPhoneVerificationRequired(baseObjectLifeStyleModel3)) {
                    singleLiveEvent3.setValue(new VoucherDetailViewModel.VoucherDetailActionEvent.PhoneVerificationRequired());
                    return;
                } else {
                    singleLiveEvent3.setValue(new VoucherDetailViewModel.VoucherDetailActionEvent.GiveVoucherFailed());
                    return;
                }
            case 3:
                // Handles the parking code check response, with the entered passcode as argument.
                BaseObjectLBModel baseObjectLBModel = (BaseObjectLBModel) obj;
                ParkingCodeViewModel parkingCodeViewModel = (ParkingCodeViewModel) this.owner;
                int success2 = baseObjectLBModel.isSuccess() ? 1 : 0;
                SingleLiveEvent singleLiveEvent4 = parkingCodeViewModel.events;
                // The success flag counts as 1 when set. The passcode is saved only on
                // success and before the event, so observers can already read it.
                if (success2 == 1) {
                    SharedPreferencesUtil.getInstance().putString("PARAM_PASSCODE_PARKING", (String) this.argument);
                    // The response data is cast to the parking status and handed to the screen
                    // inside QrCodeSuccess.
                    StatusAParking statusAParking = (StatusAParking) baseObjectLBModel.getData();
                    ParkingCodeViewModel.ParkingCodeEvent.QrCodeSuccess qrCodeSuccess = new ParkingCodeViewModel.ParkingCodeEvent.QrCodeSuccess();
                    qrCodeSuccess.status = statusAParking;
                    singleLiveEvent4.setValue(qrCodeSuccess);
                    return;
                }
                // On failure, only the server message is passed on, and the passcode is not
                // stored.
                ParkingCodeViewModel.ParkingCodeEvent.Failure failure3 = new ParkingCodeViewModel.ParkingCodeEvent.Failure();
                failure3.message = baseObjectLBModel.getMessage();
                singleLiveEvent4.setValue(failure3);
                return;
            case 4:
                // Handles the request for a registration OTP by phone.
                BaseObjectLifeStyleModel baseObjectLifeStyleModel4 = (BaseObjectLifeStyleModel) obj;
                EnterMemberPhoneViewModel enterMemberPhoneViewModel = (EnterMemberPhoneViewModel) this.owner;
                enterMemberPhoneViewModel.getClass();
                boolean isSuccess4 = baseObjectLifeStyleModel4.isSuccess();
                SingleLiveEvent singleLiveEvent5 = enterMemberPhoneViewModel.events;
                if (isSuccess4) {
                    MembershipRegisterOtpRequest membershipRegisterOtpRequest = (MembershipRegisterOtpRequest) this.argument;
                    // The OTP request is serialised to JSON and sent in the event's phone field,
                    // so the next step receives the whole request as text.
                    String json = new Gson().toJson(membershipRegisterOtpRequest, MembershipRegisterOtpRequest.class);
                    Map map = (Map) baseObjectLifeStyleModel4.getData();
                    // The data is read as a map in which num_refresh is a Double. A missing key
                    // fails on unboxing, and the cast to int truncates, so 3.0 becomes 3 and 2.9
                    // becomes 2.
                    double doubleValue = ((Double) map.get("num_refresh")).doubleValue();
                    EnterMemberPhoneViewModel.EnterPhoneEvent.Success success3 = new EnterMemberPhoneViewModel.EnterPhoneEvent.Success();
                    success3.phone = json;
                    success3.numRefresh = (int) doubleValue;
                    singleLiveEvent5.setValue(success3);
                    return;
                } else if (baseObjectLifeStyleModel4.getCode() == 937) {
                    singleLiveEvent5.setValue(new EnterMemberPhoneViewModel.EnterPhoneEvent.Failure(null));
                    return;
                } else {
                    String str3 = baseObjectLifeStyleModel4.getError().get("phone");
                    singleLiveEvent5.setValue(new EnterMemberPhoneViewModel.EnterPhoneEvent.Failure(str3));
                    return;
                }
            // Kind 5 (re-subscribing the member socket on error) and the chat-message kinds above
            // it belonged to the socket client, which no caller of this handler passes; they do
            // nothing here.
            default:
                return;
        }
    }
}
