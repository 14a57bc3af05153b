/*
 * Kotlin Function1 whose type code picks the work done on each call. Codes 0 to 2 ignore their
 * argument and set a loading flag on the view model to true. Every other code treats the argument
 * as a BaseObjectLifeStyleModel wrapping CustomerInformation: on success it copies the data into a
 * UserProfile, saves it through SharedPreferencesUtil and posts UpdateWaonSuccess; on failure it
 * turns known status codes into single events for the form. Each call returns Unit.INSTANCE.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.feature.s0101_login.objects.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditProfileResultHandler implements Function1 {

    // Selects which view model action this handler performs
    public final int type;
    public final EditProfileViewModel viewModel;

    public EditProfileResultHandler(EditProfileViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                // Request subscribed: show loading
                this.viewModel.getLoading().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Codes 1 and 2 raise the same flag, loading5; EditProfileLoadingReset type 0 clears
            // it again.
            case 1:
                this.viewModel.getLoading5().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.getLoading5().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                break;
        }
        // Unchecked cast: an argument of another class throws ClassCastException, and a null
        // argument throws NullPointerException at isSuccess.
        final BaseObjectLifeStyleModel<CustomerInformation> info = (BaseObjectLifeStyleModel<CustomerInformation>)obj;
        // Failures are matched on getCode against 409, 403, 937 and 422 in turn; any other code
        // posts nothing and the method just returns Unit.
        if (info.isSuccess()) {
            // A successful response with null data posts no event at all, so the screen gets no
            // confirmation in that case.
            if (info.getData() != null) {
                final UserProfile user = new UserProfile();
                Integer customerId = info.getData().getCustomerId();
                // A null customer id is stored as 0 rather than left unset.
                user.setId(customerId != null ? customerId.intValue() : 0);
                user.setFullName(info.getData().getFullName());
                user.setBirthday(info.getData().getBirthday());
                user.setGender(info.getData().getGender());
                user.setEmail(info.getData().getEmail());
                user.setProvince_id(String.valueOf(info.getData().getProvinceID()));
                user.setWard_id(String.valueOf(info.getData().getWardID()));
                user.setPhone(info.getData().getPhone());
                user.setAddress(info.getData().getAddress());
                user.setMallId(info.getData().getRegisterMallId());
                // Identification type and status are copied only when present, so a missing value
                // leaves whatever the new UserProfile starts with instead of overwriting it with
                // null.
                if (info.getData().getIdentificationNumberType() != null) {
                    user.setIdentificationNumberType(info.getData().getIdentificationNumberType());
                }
                user.setIdentificationNumber(info.getData().getIdentificationNumber());
                user.setOccupationTitle(info.getData().getOccupationTitle());
                user.setCountry(info.getData().getCountry());
                if (info.getData().getStatus() != null) {
                    user.setStatus(info.getData().getStatus());
                }
                user.setViewPopupJoinWaon(info.getData().getViewPopupJoinWaon());
                SharedPreferencesUtil.saveUserProfile(user, false);
                this.viewModel.getSingleEvent().setValue(EditProfileViewModel.EditProfileEvent.UpdateWaonSuccess.INSTANCE);
            }
        } else if (info.getCode() == 409) {
            // 409 posts a shared singleton with no text, whereas 403 and 937 below wrap the server
            // message in a new event.
            this.viewModel.getSingleEvent().setValue(EditProfileViewModel.EditProfileEvent.FormAlreadyExisting.INSTANCE);
        } else if (info.getCode() == 403) {
            this.viewModel.getSingleEvent().setValue(new EditProfileViewModel.EditProfileEvent.MembershipAlreadyTerminalFailure(info.getMessage()));
        } else if (info.getCode() == 937) {
            this.viewModel.getSingleEvent().setValue(new EditProfileViewModel.EditProfileEvent.MaxResendOtpFailure(info.getMessage()));
        } else if (info.getCode() == 422) {
            // Map each field error of the response onto the form
            final EditProfileViewModel.EditProfileEvent.Failure errorMsg = new EditProfileViewModel.EditProfileEvent.Failure();
            // Within the switch, continue moves to the next key, while break in the default arm
            // only leaves the switch, so the loop goes on either way. Unknown or null keys set
            // messageEvent to the response message, once per such key. Example: errors for "email"
            // and "foo" fill errEmail, post the message once, then post a Failure carrying only
            // the email error.
            for (final String errors : info.getError().keySet()) {
                if (errors != null) {
                    switch (errors) {
                        case "occupation_title":
                            errorMsg.setErrOccupation(info.getError().get(errors));
                            continue;
                        case "gender":
                            errorMsg.setErrGender(info.getError().get(errors));
                            continue;
                        case "identification_number":
                            errorMsg.setErrIdentificationNumber(info.getError().get(errors));
                            continue;
                        case "ward_id":
                            // Errors reported for ward_id are shown on the district field.
                            errorMsg.setErrDistrict(info.getError().get(errors));
                            continue;
                        case "identification_number_type":
                            errorMsg.setErrIdentificationNumberType(info.getError().get(errors));
                            continue;
                        case "register_mall_id":
                            errorMsg.setErrMall(info.getError().get(errors));
                            continue;
                        case "birthday":
                            errorMsg.setErrBirthday(info.getError().get(errors));
                            continue;
                        case "address":
                            errorMsg.setErrAddress(info.getError().get(errors));
                            continue;
                        case "full_name":
                            errorMsg.setErrFullName(info.getError().get(errors));
                            continue;
                        case "introduction_store":
                            errorMsg.setErrIntroductoryStore(info.getError().get(errors));
                            continue;
                        case "province_id":
                            errorMsg.setErrProvince(info.getError().get(errors));
                            continue;
                        case "referrer_code":
                            errorMsg.setErrReferralCode(info.getError().get(errors));
                            continue;
                        case "phone":
                            errorMsg.setErrPhone(info.getError().get(errors));
                            continue;
                        case "email":
                            errorMsg.setErrEmail(info.getError().get(errors));
                            continue;
                        default:
                            this.viewModel.getMessageEvent().setValue(info.getMessage());
                            break;
                    }
                } else {
                    this.viewModel.getMessageEvent().setValue(info.getMessage());
                }

            }
            // Posted even when no key matched, so the form always receives a Failure for a 422,
            // possibly with no field error set.
            this.viewModel.getSingleEvent().setValue(errorMsg);
        }
        return Unit.INSTANCE;
    }

}
