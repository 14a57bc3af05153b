package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.s0200_create_account.IRegisterAccountService;
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest;
import com.brivevex.app.ui.feature.s0200_create_account.model.Tinh;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the form state for the member info step. AddressObserver fills the province and ward lists
 * here, and one-shot outcomes go out through eventLiveData.
 */
public class EnterMemberInfoViewModel extends BaseViewModel {

    public final SingleLiveEvent eventLiveData = new SingleLiveEvent();
    public final MutableLiveData nationalities = new MutableLiveData();
    public MembershipRegisterRequest registerRequest;
    public ArrayList<Tinh> provinces = new ArrayList<>();
    public List wards = new ArrayList();
    /**
     * These start empty. They are set only when an address load finds an entry whose id matches
     * the one already in registerRequest.
     */
    public String provinceId = "";
    public String wardId = "";
    public Boolean isSubmitting = false;
    /**
     * Holds the mall list as JSON, written by AddressObserver. It stays null until a mall response
     * arrives.
     */
    public String mallsJson;
    /**
     * AddressObserver only appends to these name lists. Each load adds its names after any already
     * present.
     */
    public final ArrayList provinceNames = new ArrayList<>();
    public final ArrayList wardNames = new ArrayList<>();

    public final PointSystemApiManager pointSystemApi = PointSystemApiManager.getInstance(AeonApplication.getContext());
    public final IRegisterAccountService registerAccountService = RetrofitClient.getRetrofit().create(IRegisterAccountService.class);
    public final SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();

    public interface EnterInfoEvent {

        class RegisterUnMatchPhone implements EnterInfoEvent {

        }

        class RegisterUnMatchCCCD implements EnterInfoEvent {

        }

        /**
         * Sent when the server answers with code 409.
         */
        class FormAlreadyExisting implements EnterInfoEvent {

        }

        class AccountAlreadyDeletedFailure implements EnterInfoEvent {
        }

        /**
         * Sent when the server answers with code 403, carrying the server's message.
         */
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
            public final MembershipRegisterRequest registerRequest;

            public LoadInfo(MembershipRegisterRequest request) {
                this.registerRequest = request;
            }
        }

        class InitSuccess implements EnterInfoEvent {
            public CustomerInformation customerInfo;
        }

        /**
         * Each field holds the server's message for that form field. A field stays null when the
         * server sent no error for it.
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
