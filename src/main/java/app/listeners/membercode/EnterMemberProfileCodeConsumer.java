/*
 * RxJava consumer that feeds the enter-code view model the events of two requests: verifying an
 * OTP and resending one. A successful verify copies the returned customer profile into shared
 * preferences, falling back to the submitted request for some fields. It then emits exactly one
 * enter-code event, chosen from the WAON membership status. A failed verify maps codes 938 and 422
 * onto FailureRegister or FailureOtp events. A successful resend raises retryCount, which the
 * verify branch reads to choose between those two events for 938.
 */
package app.listeners.membercode;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code.EnterMemberProfileCodeViewModel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class EnterMemberProfileCodeConsumer implements Consumer {

    // 0/3: subscribed, 1: verify response, 4: resend response, others: error.
    private final int kind;

    private final EnterMemberProfileCodeViewModel viewModel;

    public EnterMemberProfileCodeConsumer(EnterMemberProfileCodeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.viewModel.loading.setValue(true);
                return;
            case 1:
                // Kind 1 must only receive a BaseObjectPointSystemModel, or this cast throws.
                BaseObjectPointSystemModel data = (BaseObjectPointSystemModel) value;
                EnterMemberProfileCodeViewModel codeViewModel = this.viewModel;


                // A successful response with null data writes nothing and emits no event.
                if (data.isSuccess()) {
                    if (data.getData() != null) {
                        CustomerInformation information = (CustomerInformation) data.getData();
                        String tmp;
                        // The labeled block lets each WAON status check emit its event and leave
                        // with break, so only one of the four events at the end is emitted.
                        storeProfile:
                        {
                            // full_name has no fallback to the request, unlike phone through
                            // address below.
                            codeViewModel.sharedPreferencesUtil.putString("full_name", information.getFullName());
                            if (information.getAvatar() == null) {
                                codeViewModel.sharedPreferencesUtil.putString("avatar", "");
                            } else {
                                tmp = information.getAvatar();
                                // startsWith("http") also matches https URLs. For example, a value
                                // starting with http is stored as given, while "avatars/a.png" is
                                // stored with the host prefixed.
                                if (tmp.startsWith("http")) {
                                    codeViewModel.sharedPreferencesUtil.putString("avatar", information.getAvatar());
                                } else {
                                    // Relative avatar paths are prefixed with the API host.
                                    tmp = "https://backend.example/" + information.getAvatar();
                                    codeViewModel.sharedPreferencesUtil.putString("avatar", tmp);
                                }
                            }

                            // Fields missing from the response fall back to the submitted request.
                            SharedPreferencesUtil preferences = codeViewModel.sharedPreferencesUtil;
                            // tmp no longer holds the avatar. From here on it is reused as the
                            // preference key.
                            tmp = "phone";
                            String storedValue;
                            if (information.getPhone() == null) {
                                storedValue = codeViewModel.customerUpdateRequest.getPhone();
                            } else {
                                storedValue = information.getPhone();
                            }

                            preferences.putString(tmp, storedValue);
                            preferences = codeViewModel.sharedPreferencesUtil;
                            tmp = "birthday";
                            if (information.getBirthday() == null) {
                                storedValue = codeViewModel.customerUpdateRequest.getBirthday();
                            } else {
                                storedValue = information.getBirthday();
                            }

                            preferences.putString(tmp, storedValue);
                            preferences = codeViewModel.sharedPreferencesUtil;
                            tmp = "gender";
                            if (information.getGender() == null) {
                                storedValue = codeViewModel.customerUpdateRequest.getGender();
                            } else {
                                storedValue = information.getGender();
                            }

                            preferences.putString(tmp, storedValue);
                            preferences = codeViewModel.sharedPreferencesUtil;
                            tmp = "email";
                            if (information.getEmail() == null) {
                                storedValue = codeViewModel.customerUpdateRequest.getEmail();
                            } else {
                                storedValue = information.getEmail();
                            }

                            preferences.putString(tmp, storedValue);
                            preferences = codeViewModel.sharedPreferencesUtil;
                            tmp = "province_id";
                            // Returned IDs are converted with toString, because the request
                            // fallbacks are already strings.
                            if (information.getProvinceID() == null) {
                                storedValue = codeViewModel.customerUpdateRequest.getProvinceID();
                            } else {
                                storedValue = information.getProvinceID().toString();
                            }

                            preferences.putString(tmp, storedValue);
                            preferences = codeViewModel.sharedPreferencesUtil;
                            tmp = "ward_id";
                            if (information.getWardID() == null) {
                                storedValue = codeViewModel.customerUpdateRequest.getWardID();
                            } else {
                                storedValue = information.getWardID().toString();
                            }

                            preferences.putString(tmp, storedValue);
                            preferences = codeViewModel.sharedPreferencesUtil;
                            tmp = "address";
                            if (information.getAddress() == null) {
                                storedValue = codeViewModel.customerUpdateRequest.getAddress();
                            } else {
                                storedValue = information.getAddress();
                            }

                            preferences.putString(tmp, storedValue);
                            // Identification and loyalty card numbers are written as returned,
                            // with no request fallback.
                            codeViewModel.sharedPreferencesUtil.putString("identification_number", information.getIdentificationNumber());
                            codeViewModel.sharedPreferencesUtil.putString("loyalty_card_number", information.getLoyaltyCardNumber());
                            // waon_common_code is written only when present. Otherwise whatever
                            // value preferences already hold is left untouched.
                            if (information.getCustomerWaon() != null && information.getCustomerWaon().waonCommonCode != null) {
                                codeViewModel.sharedPreferencesUtil.putString("waon_common_code", information.getCustomerWaon().waonCommonCode);
                            }

                            codeViewModel.sharedPreferencesUtil.putString("phone_verified_at", information.getPhoneVerifiedAt());
                            // putInt takes the value first and the key second, the reverse order
                            // of putString.
                            codeViewModel.sharedPreferencesUtil.putInt(information.getHideLoyaltyRegistrationPopup(), "hide_loyalty_registration_popup");
                            if (information.getIdentificationNumber() != null) {
                                // A second write of identification_number goes through
                                // SharedPreferencesUtil.getInstance() rather than the view model's
                                // field, and only when the number is non-null.
                                SharedPreferencesUtil.getInstance().putString("identification_number", information.getIdentificationNumber());
                            }

                            if (information.getIdentificationNumberType() != null) {
                                codeViewModel.sharedPreferencesUtil.putInt(information.getIdentificationNumberType(), "identification_number_type");
                            }

                            codeViewModel.sharedPreferencesUtil.putInt(information.getOccupationTitle(), "occupation_title");
                            // Country id, code and name are written only when a country object is
                            // returned.
                            if (information.getCountry() != null) {
                                codeViewModel.sharedPreferencesUtil.putInt(information.getCountry().getId(), "country_id");
                                codeViewModel.sharedPreferencesUtil.putString("country_code", information.getCountry().getCode());
                                codeViewModel.sharedPreferencesUtil.putString("country_name", information.getCountry().getName());
                            }

                            // Status 3 with unmatch type "612" emits RegisterUnMatchCCCD.
                            // Objects.equals keeps a null unmatch type from throwing.
                            if (information.getWaonMembershipStatus() != null
                                    && information.getWaonMembershipStatus().intValue() == 3
                                    && Objects.equals(information.getWaonMembershipUnMatchType(), "612")) {
                                codeViewModel.enterCodeEvents.setValue(new EnterMemberProfileCodeViewModel.EnterCodeEvent.RegisterUnMatchCCCD());
                                break storeProfile;
                            }

                            // Status 3 with "614" emits RegisterUnMatchPhone. Status 3 with any
                            // other type fails the next check as well and ends at Success.
                            if (information.getWaonMembershipStatus() != null
                                    && information.getWaonMembershipStatus().intValue() == 3
                                    && Objects.equals(information.getWaonMembershipUnMatchType(), "614")) {
                                codeViewModel.enterCodeEvents.setValue(new EnterMemberProfileCodeViewModel.EnterCodeEvent.RegisterUnMatchPhone());
                                break storeProfile;
                            }

                            // Statuses 1 and 2 both emit fullMatchSuccessful.
                            if (information.getWaonMembershipStatus() != null
                                    && (information.getWaonMembershipStatus().intValue() == 1
                                    || information.getWaonMembershipStatus().intValue() == 2)) {
                                codeViewModel.enterCodeEvents.setValue(new EnterMemberProfileCodeViewModel.EnterCodeEvent.fullMatchSuccessful());
                                break storeProfile;
                            }

                            // Reached for a null status or any status not handled above, for
                            // example 0, or 3 with an unlisted unmatch type.
                            codeViewModel.enterCodeEvents.setValue(new EnterMemberProfileCodeViewModel.EnterCodeEvent.Success());
                        }
                    }
                } else {
                    // failureOtp is built up front but emitted only on the 938 and 422 paths.
                    EnterMemberProfileCodeViewModel.EnterCodeEvent.FailureOtp failureOtp = new EnterMemberProfileCodeViewModel.EnterCodeEvent.FailureOtp();
                    EnterMemberProfileCodeViewModel.EnterCodeEvent.FailureRegister failureRegister;
                    // retryCount rises only on successful resends, so this needs exactly two of
                    // them. For example, two resends followed by a 938 give FailureRegister, while
                    // a 938 with retryCount 0, 1 or 3 gives FailureOtp.
                    if (codeViewModel.retryCount == 2 && data.getCode() == 938) {
                        failureRegister = new EnterMemberProfileCodeViewModel.EnterCodeEvent.FailureRegister();
                        failureRegister.message = data.getMessage();
                        // This relies on 938 responses carrying CustomerInformation with the wait
                        // in seconds.
                        // The fragment counts down errorCode seconds for FailureRegister.
                        failureRegister.errorCode = secondsOf(data.getData());
                        codeViewModel.enterCodeEvents.setValue(failureRegister);
                    } else if (data.getCode() == 938) {
                        // Here errorCode holds the response code itself, and the wait goes into
                        // attemptsLeft.
                        failureOtp.errorCode = data.getCode();
                        failureOtp.message = data.getMessage();
                        // For 938 the fragment counts down attemptsLeft seconds.
                        failureOtp.attemptsLeft = secondsOf(data.getData());
                        codeViewModel.enterCodeEvents.setValue(failureOtp);
                    } else if (data.getCode() == 422) {
                        failureOtp.errorCode = data.getCode();
                        // For 422 the shown text is the "otp" entry of the error map, not the
                        // top-level message.
                        failureOtp.message = data.getError().get("otp");
                        codeViewModel.enterCodeEvents.setValue(failureOtp);
                    } else {
                        // Any other failure code only surfaces the server message, with no
                        // enter-code event.
                        codeViewModel.messageEvent.setValue(data.getMessage());
                    }
                }
                return;
            // Kind 2 and the default branch both hand stream errors to handleError.
            case 2:
                this.viewModel.handleError((Throwable) value);
                return;
            case 3:
                this.viewModel.loading.setValue(true);
                return;
            case 4:
                // Only isSuccess, getCode and getMessage are needed, so the base API type is
                // enough after the cast.
                BaseApiModel respone = (BaseObjectPointSystemModel) value;
                EnterMemberProfileCodeViewModel resendViewModel = this.viewModel;


                if (respone.isSuccess()) {
                    // This increment is the only change to retryCount shown, and it is what the
                    // verify branch compares against 2.
                    ++resendViewModel.retryCount;
                    resendViewModel.enterCodeEvents.setValue(new EnterMemberProfileCodeViewModel.EnterCodeEvent.ResendOtpSuccess());
                } else if (respone.getCode() == 937) {
                    // Code 937 emits a FailureRegister without setting message or errorCode.
                    resendViewModel.enterCodeEvents.setValue(new EnterMemberProfileCodeViewModel.EnterCodeEvent.FailureRegister());
                } else {
                    resendViewModel.messageEvent.setValue(respone.getMessage());
                }
                return;
            default:
                this.viewModel.handleError((Throwable) value);
        }

    }

    /** The wait in seconds that a 938 response carries in its CustomerInformation, or 0. */
    private static int secondsOf(Object data) {
        // Anything that is not CustomerInformation, including null, gives 0. A null seconds field
        // also gives 0 instead of failing on unboxing.
        if (data instanceof CustomerInformation) {
            Integer seconds = ((CustomerInformation) data).getSeconds();
            return seconds != null ? seconds : 0;
        }
        return 0;
    }
}
