/*
 * Keeps the state of the member-info form and runs its server calls. Outcomes are reported on
 * eventLiveData as EnterInfoEvent instances, and progress on the inherited loading flag. initData
 * starts up to three loads, and AddressObserver, NationalityCallback and EnterMemberInfoConsumer
 * write their results straight into this class's public fields. register reads the chosen
 * provinceId and wardId from those fields instead of taking them as arguments.
 * validateWaonRegister and handleWaonRegistration form a second path, and both of their replies
 * can end in EnterMemberInfoConsumer kind 5.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.s0200_create_account.IRegisterAccountService;
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest;
import com.brivevex.app.ui.feature.s0200_create_account.model.Tinh;

import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityData;
import com.brivevex.app.ui.feature.s0200_create_account.model.Xa;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EnterMemberInfoViewModel extends BaseViewModel {

    /**
     * Outcomes of every call are sent here as EnterInfoEvent instances.
     */
    public final SingleLiveEvent eventLiveData = new SingleLiveEvent();
    /**
     * Stays null until a nationality reply with a body arrives, and initData uses that null to
     * decide whether to load; an empty list means the reply had no data.
     */
    public final MutableLiveData<List<NationalityData>> nationalities = new MutableLiveData<>();
    /**
     * Null until initDataView builds it. After that, values already in it are kept when customer
     * data loads again.
     */
    public MembershipRegisterRequest registerRequest;
    public ArrayList<Tinh> provinces = new ArrayList<>();
    public List<Xa> wards = new ArrayList<>();
    /**
     * Empty until AddressObserver matches a saved province, and register sends whatever value is
     * here, including the empty string.
     */
    public String provinceId = "";
    public String wardId = "";
    public Boolean isSubmitting = false;
    /**
     * Set by AddressObserver from the mall reply; null until that reply arrives.
     */
    public String mallsJson;
    /**
     * Hold names in the same order as provinces and wards. An empty provinceNames tells initData
     * that addresses have not been loaded.
     */
    public final ArrayList provinceNames = new ArrayList<>();
    public final ArrayList wardNames = new ArrayList<>();

    public final PointSystemApiManager pointSystemApi = PointSystemApiManager.getInstance(AeonApplication.getContext());
    public final IRegisterAccountService registerAccountService = RetrofitClient.getRetrofit().create(IRegisterAccountService.class);
    public final SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();

    /**
     * Loads what the form needs: the customer (InitSuccess through EnterMemberInfoConsumer kinds
     * 2 to 4), the provinces with their wards and the malls (one AddressObserver for both
     * streams), and the nationalities.
     */
    public void initData(String deviceId) {
        // The customer call is added to disposables, and its doFinally clears loading after
        // success, error or disposal.
        disposables.add(pointSystemApi.apiInterface.getCustomerInformation(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new EnterMemberInfoConsumer(this, 2))
                .doFinally(() -> loading.setValue(false))
                .subscribe(new EnterMemberInfoConsumer(this, 3), new EnterMemberInfoConsumer(this, 4)));
        // The address and mall loads run only while provinceNames is empty, so calling initData
        // again after a successful load skips them.
        if (provinceNames.isEmpty()) {
            // concat starts the mall request only after the address stream completes, and both
            // replies reach the same observer in that order.
            Observable.concat(pointSystemApi.getAddress(), pointSystemApi.getPointSysMalls())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddressObserver(this));
        }
        // Skipped once a reply with a body has set the value, even to an empty list.
        if (nationalities.getValue() == null) {
            registerAccountService.doLoadNationality().enqueue(new NationalityCallback(this));
        }
    }

    /**
     * Turns the loaded customer into the form's request (kept in registerRequest unless the user
     * already has one in progress) and sends LoadInfo so the fields are filled.
     */
    public void initDataView(CustomerInformation info) {
        if (info == null) {
            return;
        }
        // Created on the first call only, so later calls just fill gaps in the existing request.
        if (registerRequest == null) {
            registerRequest = new MembershipRegisterRequest();
        }
        // Each field is copied only while it is still null, so values the user has already changed
        // survive a reload; an empty string counts as set.
        if (registerRequest.getFullName() == null) registerRequest.setFullName(info.getFullName());
        if (registerRequest.getBirthday() == null) registerRequest.setBirthday(info.getBirthday());
        if (registerRequest.getsGender() == null) registerRequest.setsGender(info.getGender());
        if (registerRequest.getPhone() == null) registerRequest.setPhone(info.getPhone());
        if (registerRequest.getEmail() == null) registerRequest.setEmail(info.getEmail());
        if (registerRequest.getAddress() == null) registerRequest.setAddress(info.getAddress());
        // The type is copied together with the number, and only when the number is missing, so the
        // two stay a matching pair.
        if (registerRequest.getIdentificationNumber() == null) {
            registerRequest.setIdentificationNumber(info.getIdentificationNumber());
            registerRequest.setIdentificationNumberType(info.getIdentificationNumberType());
        }
        // Ids are stored as strings because AddressObserver compares them with server ids as text;
        // a null id from the server leaves the field null.
        if (registerRequest.getProvinceId() == null && info.getProvinceID() != null) {
            registerRequest.setProvinceId(String.valueOf(info.getProvinceID()));
        }
        if (registerRequest.getWardId() == null && info.getWardID() != null) {
            registerRequest.setWardId(String.valueOf(info.getWardID()));
        }
        if (registerRequest.getRegisterMallID() == null) {
            registerRequest.setRegisterMallID(info.getRegisterMallId());
        }
        // Sent even when nothing changed. AddressObserver also sends LoadInfo after resolving the
        // names, so the form can be filled twice.
        eventLiveData.setValue(new EnterInfoEvent.LoadInfo(registerRequest));
    }

    /**
     * Sends the form to membership/register; EnterInfoResultHandler kind 1 reads the answer: field
     * errors, 409/403, no data (Success with the request as JSON, on to the phone step) or the
     * customer, whose WAON match status picks the next screen.
     */
    public void register(String fullName, String birthday, String gender, Integer countryId,
                         Integer identificationNumberType, String identificationNumber, String phone,
                         String email, Integer occupationTitle, String address, String referrerCode,
                         Integer registerMallId, String introductionStore) {
        // A null countryId, identification type or occupation becomes 0. Province and ward come
        // from the fields set by AddressObserver, not from the arguments.
        MembershipRegisterRequest request = new MembershipRegisterRequest(fullName, birthday, gender,
                countryId != null ? countryId : 0,
                identificationNumberType != null ? identificationNumberType : 0,
                identificationNumber, phone, email,
                occupationTitle != null ? occupationTitle : 0,
                provinceId, wardId, address, referrerCode, registerMallId, introductionStore);
        // Only the mall names carry over from the loaded request; every other value comes from the
        // arguments.
        if (registerRequest != null) {
            request.setMallName(registerRequest.getMallName());
            request.setMallNameEn(registerRequest.getMallNameEn());
        }
        // Kind 0 raises loading on subscribe and doFinally lowers it, so the flag covers the whole
        // call; network errors reach handleError through kind 1.
        disposables.add(pointSystemApi.apiInterface.memberRegister(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new EnterMemberInfoConsumer(this, 0))
                .doFinally(() -> loading.setValue(false))
                .subscribe(new EnterInfoResultHandler(1, this, request), new EnterMemberInfoConsumer(this, 1)));
    }

    /**
     * Asks the server to check a WAON registration (membership/waon-register/validate). Success
     * sends ValidateSuccess with the same request; field errors and 403/409 come back through
     * EnterMemberInfoConsumer kind 5.
     */
    public void validateWaonRegister(CustomerRequest customerRequest) {
        disposables.add(pointSystemApi.apiInterface.waonRegisterValidate(customerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new EnterMemberInfoConsumer(this, 7))
                .doFinally(() -> loading.setValue(false))
                .subscribe(response -> {
                    // The same reply is passed on to kind 5, which casts it to
                    // BaseObjectLifeStyleModel, so a failed reply must be of that type.
                    if (((BaseApiModel) response).isSuccess()) {
                        EnterInfoEvent.ValidateSuccess validateSuccess = new EnterInfoEvent.ValidateSuccess();
                        // The event returns the caller's request object unchanged.
                        validateSuccess.customerRequest = customerRequest;
                        eventLiveData.setValue(validateSuccess);
                    } else {
                        new EnterMemberInfoConsumer(this, 5).accept(response);
                    }
                }, new EnterMemberInfoConsumer(this, 8)));
    }

    /**
     * Joins WAON with the checked request, without new document images
     * (membership/waon-register-sync). The answer is handled by EnterMemberInfoConsumer kind 5:
     * the profile is saved and updateWaonSuccessful is sent.
     */
    public void handleWaonRegistration(CustomerRequest customerRequest) {
        // Kind 0 raises loading, kind 5 handles the reply, and kind 6 passes network errors to
        // handleError.
        disposables.add(pointSystemApi.apiInterface.waonRegisterSync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new EnterMemberInfoConsumer(this, 0))
                .doFinally(() -> loading.setValue(false))
                .subscribe(new EnterMemberInfoConsumer(this, 5), new EnterMemberInfoConsumer(this, 6)));
    }

    /**
     * Observers tell outcomes apart by class, and most classes carry no data.
     */
    public interface EnterInfoEvent {

        class RegisterUnMatchPhone implements EnterInfoEvent {

        }

        class RegisterUnMatchCCCD implements EnterInfoEvent {

        }

        class FormAlreadyExisting implements EnterInfoEvent {

        }

        class AccountAlreadyDeletedFailure implements EnterInfoEvent {
        }

        class MembershipAlreadyTerminalFailure implements EnterInfoEvent {
            public final String message;

            public MembershipAlreadyTerminalFailure(String msg) {
                this.message = msg;
            }
        }

        class VerificationSuccessful implements EnterInfoEvent {
        }

        class fullMatchSuccessful implements EnterInfoEvent {

        }

        class ValidateSuccess implements EnterInfoEvent {
            public CustomerRequest customerRequest;
        }

        class LoadInfo implements EnterInfoEvent {
            /**
             * Holds the view model's own registerRequest object, not a copy, so changes made
             * through the event also change the view model's request.
             */
            public final MembershipRegisterRequest registerRequest;

            public LoadInfo(MembershipRegisterRequest request) {
                this.registerRequest = request;
            }
        }

        class InitSuccess implements EnterInfoEvent {
            public CustomerInformation customerInfo;
        }

        /**
         * Each field holds the server's message for one form field, filled by
         * EnterMemberInfoConsumer kind 5; fields the server did not name stay null.
         */
        class Failure implements EnterInfoEvent {
            public String fullNameError;
            public String birthdayError;
            public String genderError;
            public String identificationTypeError;
            public String identificationNumberError;
            public String phoneError;
            public String emailError;
            public String provinceIdError;
            public String occupationTitleError;
            public String wardIdError;
            public String addressError;
            public String registerMallIdError;
            public String referrerCodeError;
        }

        class Success implements EnterInfoEvent {
            public String message;
        }

        class updateWaonSuccessful implements EnterInfoEvent {

        }
    }
}
