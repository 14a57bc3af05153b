/*
 * Serves as a Kotlin Function1 for one customer-information request. Every kind except 2 runs on
 * subscribe and turns loading on, while kind 2 reads the response body. A successful body is
 * copied into a new user profile, which is saved, reported to a tracking call and signalled as
 * UpdateSuccess on the view model's event LiveData. Failed bodies are matched by status code, and
 * 422 turns the server's per-field error map into a form failure naming each bad field.
 */
package createaccount.listeners;

import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.CustomerWaon;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.feature.s0101_login.objects.UserProfile;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoViewModel;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoViewModel.EnterInfoEvent.FormAlreadyExisting;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoViewModel.EnterInfoEvent.MembershipAlreadyTerminalFailure;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoViewModel.EnterInfoEvent.RegisterAccountFailure;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoViewModel.EnterInfoEvent.UpdateSuccess;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

// kind 2 handles the customer information response; the other kinds show the loading state on subscribe.
public final class EnterUserInfoResponseHandler implements Function1 {
    public final int kind;
    public final EnterUserInfoViewModel viewModel;

    public EnterUserInfoResponseHandler(EnterUserInfoViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                this.viewModel.loading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                Disposable disposable2 = (Disposable) obj;
                this.viewModel.loading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                BaseObjectLifeStyleModel baseObjectLifeStyleModel = (BaseObjectLifeStyleModel) obj;
                // Success is checked first, so the 409, 403 and 422 branches only see failed
                // responses. A failed response with any other code posts no event at all.
                boolean isSuccess = baseObjectLifeStyleModel.isSuccess();
                EnterUserInfoViewModel enterUserInfoViewModel = this.viewModel;
                if (isSuccess) {
                    // A successful response with null data saves nothing and posts no event.
                    if (baseObjectLifeStyleModel.getData() != null) {
                        // A fresh profile is filled field by field from the customer information
                        // in the response.
                        UserProfile userProfile = new UserProfile();
                        Integer customerId = ((CustomerInformation) baseObjectLifeStyleModel.getData()).getCustomerId();
                        // A missing customer id becomes 0 rather than being unboxed. For example,
                        // a null id stores 0 and 1234 stores 1234.
                        userProfile.setId(customerId != null ? customerId.intValue() : 0);
                        userProfile.setFullName(((CustomerInformation) baseObjectLifeStyleModel.getData()).getFullName());
                        userProfile.setBirthday(((CustomerInformation) baseObjectLifeStyleModel.getData()).getBirthday());
                        userProfile.setGender(((CustomerInformation) baseObjectLifeStyleModel.getData()).getGender());
                        userProfile.setEmail(((CustomerInformation) baseObjectLifeStyleModel.getData()).getEmail());
                        // Both ids are saved as text through String.valueOf, so a province id of
                        // 12 is stored as "12".
                        userProfile.setProvince_id(String.valueOf(((CustomerInformation) baseObjectLifeStyleModel.getData()).getProvinceID()));
                        userProfile.setWard_id(String.valueOf(((CustomerInformation) baseObjectLifeStyleModel.getData()).getWardID()));
                        userProfile.setPhone(((CustomerInformation) baseObjectLifeStyleModel.getData()).getPhone());
                        userProfile.setAddress(((CustomerInformation) baseObjectLifeStyleModel.getData()).getAddress());
                        userProfile.setMallId(((CustomerInformation) baseObjectLifeStyleModel.getData()).getRegisterMallId());
                        // The document type is set only when present, so a null leaves the
                        // profile's own default in place. The other fields are copied even when
                        // null.
                        if (((CustomerInformation) baseObjectLifeStyleModel.getData()).getIdentificationNumberType() != null) {
                            userProfile.setIdentificationNumberType(((CustomerInformation) baseObjectLifeStyleModel.getData()).getIdentificationNumberType());
                        }
                        userProfile.setIdentificationNumber(((CustomerInformation) baseObjectLifeStyleModel.getData()).getIdentificationNumber());
                        userProfile.setOccupationTitle(((CustomerInformation) baseObjectLifeStyleModel.getData()).getOccupationTitle());
                        userProfile.setCountry(((CustomerInformation) baseObjectLifeStyleModel.getData()).getCountry());
                        // Same guard as the document type: a null status keeps the profile's
                        // default.
                        if (((CustomerInformation) baseObjectLifeStyleModel.getData()).getStatus() != null) {
                            userProfile.setStatus(((CustomerInformation) baseObjectLifeStyleModel.getData()).getStatus());
                        }
                        userProfile.setViewPopupJoinWaon(((CustomerInformation) baseObjectLifeStyleModel.getData()).getViewPopupJoinWaon());
                        // The profile is written before the tracking call and before UpdateSuccess
                        // is posted, so anything reacting to that event runs after this save call
                        // has returned.
                        SharedPreferencesUtil.saveUserProfile(userProfile, false);
                        String gender = ((CustomerInformation) baseObjectLifeStyleModel.getData()).getGender();
                        CustomerWaon customerWaon = ((CustomerInformation) baseObjectLifeStyleModel.getData()).getCustomerWaon();
                        String str;
                        // The empty string is used when the customer's membership object or its
                        // common code is null, so the tracking call never receives null. The
                        // assignment inside the condition reads the code only once the object is
                        // known to exist.
                        if (customerWaon == null || (str = customerWaon.waonCommonCode) == null) {
                            str = "";
                        }
                        FenvalorManager.trackJoinWaonMembership(gender, str);
                        // UpdateSuccess is a shared singleton, so every successful update posts
                        // the same object.
                        enterUserInfoViewModel.eventLiveData.setValue(UpdateSuccess.INSTANCE);
                    }
                } else if (baseObjectLifeStyleModel.getCode() == 409) {
                    enterUserInfoViewModel.eventLiveData.setValue(FormAlreadyExisting.INSTANCE);
                } else if (baseObjectLifeStyleModel.getCode() == 403) {
                    enterUserInfoViewModel.eventLiveData.setValue(new MembershipAlreadyTerminalFailure(baseObjectLifeStyleModel.getMessage()));
                } else if (baseObjectLifeStyleModel.getCode() == 422) {
                    // Starts with every error field as the constructor left it, and only keys
                    // found in the map fill their field. For example, a map with keys email and
                    // phone sets errEmail and errPhoneNumber and leaves the rest untouched.
                    RegisterAccountFailure registerAccountFailure = new RegisterAccountFailure();
                    // Each key is looked up again with get. Null keys are skipped before the
                    // switch, because switching on a null String throws NullPointerException.
                    for (String str2 : baseObjectLifeStyleModel.getError().keySet()) {
                        if (str2 != null) {
                            // Server field names map to form error fields, not always by the same
                            // word: district_id fills errDistrict, introduction_store fills
                            // errIntroductoryStore, and referrer_code fills errReferralCode.
                            switch (str2) {
                                case "address":
                                    registerAccountFailure.errAddress = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "birthday":
                                    registerAccountFailure.errBirthday = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "district_id":
                                    registerAccountFailure.errDistrict = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "email":
                                    registerAccountFailure.errEmail = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "full_name":
                                    registerAccountFailure.errFullName = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "gender":
                                    registerAccountFailure.errGender = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "identification_number":
                                    registerAccountFailure.errIDCardNumber = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "identification_number_type":
                                    registerAccountFailure.errIDCardType = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "introduction_store":
                                    registerAccountFailure.errIntroductoryStore = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "occupation_title":
                                    registerAccountFailure.errOccupation = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "password":
                                    registerAccountFailure.errPassword = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "phone":
                                    registerAccountFailure.errPhoneNumber = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "province_id":
                                    registerAccountFailure.errProvince = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "referrer_code":
                                    registerAccountFailure.errReferralCode = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "register_mall_id":
                                    registerAccountFailure.errMall = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                case "ward_id":
                                    registerAccountFailure.errWard = baseObjectLifeStyleModel.getError().get(str2);
                                    break;
                                // Keys not listed here are ignored, so an unrecognised server
                                // field adds no error to the form.
                                default:
                                    break;
                            }
                        }
                    }
                    // One failure event, once every field of the map is filled.
                    enterUserInfoViewModel.eventLiveData.setValue(registerAccountFailure);
                }
                // The body branch returns Unit.INSTANCE whatever the outcome.
                return Unit.INSTANCE;
            // Like kinds 0 and 1, any value other than 2, such as 3 or -1, is treated as a
            // subscribe callback and turns loading on.
            default:
                Disposable disposable3 = (Disposable) obj;
                this.viewModel.loading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
