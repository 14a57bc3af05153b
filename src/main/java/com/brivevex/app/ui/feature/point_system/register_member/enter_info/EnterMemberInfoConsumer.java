/*
 * Packs many RxJava callbacks of EnterMemberInfoViewModel into one Consumer class, with the index
 * given at construction choosing what accept does with its argument. Some indexes expect a
 * Disposable from doOnSubscribe and raise the loading flag. Others expect a Throwable and pass it
 * to handleError. Index 3 turns a point-system reply into InitSuccess or a message. Index 5 turns
 * a reply into a saved profile plus updateWaonSuccessful, a conflict event, or a Failure that
 * carries per-field errors. The view model picks the index when it builds each stream, so the
 * index and the argument type must agree or the cast fails.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.s0101_login.objects.UserProfile;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Set;

public final class EnterMemberInfoConsumer
    implements Consumer
{
    public final int index;
    public final EnterMemberInfoViewModel viewModel;

    public EnterMemberInfoConsumer(EnterMemberInfoViewModel viewmodel, int index)
    {
        this.index = index;
        viewModel = viewmodel;
    }

    public final void accept(Object obj)
    {
        switch(index)
        {
        // Although default comes first, it only catches indexes with no case below. register and
        // handleWaonRegistration use it with 0, and any unknown index also lands here and has its
        // argument cast to Disposable.
        default:
            obj = (Disposable)obj;
            viewModel.loading.setValue(Boolean.valueOf(true));
            return;

        case 1:
            obj = (Throwable)obj;
            viewModel.handleError(((Throwable) (obj)));
            return;

        // Has the same effect as the default branch; initData uses this kind for the customer
        // request.
        case 2:
            obj = (Disposable) obj;
            viewModel.loading.setValue(true);
            return;

        case 3:
        {
            BaseObjectPointSystemModel baseobjectpointsystemmodel = (BaseObjectPointSystemModel) obj;
            // On failure the server's message text goes to messageEvent, and nothing is sent on
            // eventLiveData.
            if (baseobjectpointsystemmodel.isSuccess()) {
                // getData is cast without a null check, so a successful reply without data still
                // sends InitSuccess, with customerInfo null.
                CustomerInformation customerInformation = (CustomerInformation) baseobjectpointsystemmodel.getData();
                EnterMemberInfoViewModel.EnterInfoEvent.InitSuccess initSuccess = new EnterMemberInfoViewModel.EnterInfoEvent.InitSuccess();
                initSuccess.customerInfo = customerInformation;
                viewModel.eventLiveData.setValue(initSuccess);
            } else {
                viewModel.messageEvent.setValue(baseobjectpointsystemmodel.getMessage());
            }
            return;
        }

        case 4:
            obj = (Throwable) obj;
            viewModel.handleError(((Throwable) (obj)));
            return;

        case 5:
        {
            // Used for the sync reply and for a validate reply that was not a success, so success
            // and every failure shape of both calls are handled here.
            BaseObjectLifeStyleModel baseobjectlifestylemodel = (BaseObjectLifeStyleModel) obj;
            SingleLiveEvent eventLiveData = viewModel.eventLiveData;
            if (baseobjectlifestylemodel.isSuccess()) {
                // A success without data sends no event and saves no profile.
                if (baseobjectlifestylemodel.getData() != null) {
                    CustomerInformation data = (CustomerInformation) baseobjectlifestylemodel.getData();
                    if (data != null) {
                        UserProfile profile = new UserProfile();
                        // A missing customer id is stored as 0; province and ward ids are turned
                        // into strings, and a null id stays null.
                        profile.setId(data.getCustomerId() != null ? data.getCustomerId().intValue() : 0);
                        profile.setFullName(data.getFullName());
                        profile.setBirthday(data.getBirthday());
                        profile.setGender(data.getGender());
                        profile.setEmail(data.getEmail());
                        profile.setProvince_id(data.getProvinceID() != null ? data.getProvinceID().toString() : null);
                        profile.setWard_id(data.getWardID() != null ? data.getWardID().toString() : null);
                        profile.setPhone(data.getPhone());
                        profile.setAddress(data.getAddress());
                        profile.setMallId(data.getRegisterMallId());
                        // Identification type and status are copied only when present, so a null
                        // never reaches these two setters.
                        if (data.getIdentificationNumberType() != null) {
                            profile.setIdentificationNumberType(data.getIdentificationNumberType());
                        }
                        profile.setIdentificationNumber(data.getIdentificationNumber());
                        profile.setOccupationTitle(data.getOccupationTitle());
                        profile.setCountry(data.getCountry());
                        if (data.getStatus() != null) {
                            profile.setStatus(data.getStatus());
                        }
                        if (data.getCustomerWaon() != null) {
                            profile.setWaonCommonCode(data.getCustomerWaon().waonCommonCode);
                        }
                        profile.setViewPopupJoinWaon(data.getViewPopupJoinWaon());
                        SharedPreferencesUtil.saveProfile(profile, false);
                        eventLiveData.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.updateWaonSuccessful());
                        // The tracking call gets an empty string rather than null when the reply
                        // has no customer WAON object or no common code.
                        FenvalorManager.trackJoinWaonMembership(data.getGender(),
                                data.getCustomerWaon() != null && data.getCustomerWaon().waonCommonCode != null
                                        ? data.getCustomerWaon().waonCommonCode : "");
                    }
                }
            } else if (baseobjectlifestylemodel.getCode() == 409) {
                // 409 and 403 are checked before any field
                // errors are read.
                eventLiveData.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.FormAlreadyExisting());
            } else if (baseobjectlifestylemodel.getCode() == 403) {
                // Carries the server's message, unlike FormAlreadyExisting, which carries nothing.
                eventLiveData.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.MembershipAlreadyTerminalFailure(baseobjectlifestylemodel.getMessage()));
            } else {
                // Map each field error returned by the server onto the failure event
                Set<String> keys = baseobjectlifestylemodel.getError().keySet();
                // One Failure collects all field errors, and any field the server did not name
                // stays null.
                EnterMemberInfoViewModel.EnterInfoEvent.Failure failure = new EnterMemberInfoViewModel.EnterInfoEvent.Failure();
                // Keys are compared exactly as the server sends them. For example, an error map
                // with keys "email" and "phone" gives a Failure with only emailError and
                // phoneError set, and a key not listed below is skipped.
                for (String key : keys) {
                    if (key.equals("full_name")) {
                        failure.fullNameError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("email")) {
                        failure.emailError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("phone")) {
                        failure.phoneError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("birthday")) {
                        failure.birthdayError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("gender")) {
                        failure.genderError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("identification_number_type")) {
                        failure.identificationTypeError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("identification_number")) {
                        failure.identificationNumberError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("occupation_title")) {
                        failure.occupationTitleError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("province_id")) {
                        failure.provinceIdError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("ward_id")) {
                        failure.wardIdError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("address")) {
                        failure.addressError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("register_mall_id")) {
                        failure.registerMallIdError = baseobjectlifestylemodel.getError().get(key);
                    }
                    if (key.equals("referrer_code")) {
                        failure.referrerCodeError = baseobjectlifestylemodel.getError().get(key);
                    }
                }
                // Sent even when the error map is empty, which gives a Failure with every field
                // null.
                eventLiveData.setValue(failure);
            }
            return;
        }

        // Kinds 1, 4, 6 and 8 behave the same; the separate numbers only mark which stream each
        // one belongs to.
        case 6:
            obj = (Throwable)obj;
            viewModel.handleError(((Throwable) (obj)));
            return;

        // Identical to the default branch; validateWaonRegister uses this kind.
        case 7:
            obj = (Disposable)obj;
            viewModel.loading.setValue(Boolean.valueOf(true));
            return;

        case 8:
            obj = (Throwable)obj;
            viewModel.handleError(((Throwable) (obj)));
            return;
        }
    }
}
