package com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KycInteractor;

import java.util.ArrayList;
import java.util.List;

/**
 * State for the join-member form: province and ward lists from the address response, the mall
 * list, and the registration request being edited.
 */
public class EnterPhoneJoinMemberViewModel extends BaseViewModel {

    public final MutableLiveData stateLiveData = new MutableLiveData();
    public ArrayList provinces = new ArrayList();
    public List wards = new ArrayList();
    /**
     * Filled by appending in the same order as provinces, so a position picked from the names is
     * the same position in provinces.
     */
    public final ArrayList provinceNames = new ArrayList();
    /**
     * Names of the matched province's wards, in the same order as wards.
     */
    public final ArrayList wardNames = new ArrayList();

    public final SingleLiveEvent enterInfoEvents;
    public final PointSystemApiManager apiManager;
    public final KycInteractor kycInteractor;
    /**
     * Must be set, with its province and ward ids, before the address response arrives, because
     * the response handler reads those ids.
     */
    public MembershipRegisterRequest registerRequest;

    /**
     * Set from the mall list response; null until that arrives.
     */
    public String memberListJson;

    public EnterPhoneJoinMemberViewModel(){
        enterInfoEvents  = new SingleLiveEvent();
        apiManager = PointSystemApiManager.getInstance(AeonApplication.getContext());
        // Called only for its side effect; the returned instance is not kept.
        SharedPreferencesUtil.getInstance();
        kycInteractor = new KycInteractor();
    }

    /**
     * The abstract members here cannot be instantiated directly; only their subclasses can be
     * posted.
     */
    public interface EnterInfoEvent {
        class LoadInfo implements EnterInfoEvent {
            public final MembershipRegisterRequest registerRequest;
            public LoadInfo(MembershipRegisterRequest registerRequest) {
                this.registerRequest = registerRequest;
            }
        }

        class InitSuccess implements EnterInfoEvent {
            public CustomerInformation customerInfo;
        }

        abstract class Success implements EnterInfoEvent {

        }
        abstract class Failure implements EnterInfoEvent {

        }

        abstract class MembershipAlreadyTerminalFailure implements EnterInfoEvent {

        }

        abstract class AccountAlreadyDeletedFailure implements EnterInfoEvent {

        }


        abstract class MaxResendcode implements EnterInfoEvent{

        }

    }

    public static abstract class GenerateOtpState {
        public static class Success extends GenerateOtpState {
        }

        /**
         * Carries the server message together with a numeric code.
         */
        public static class Error extends GenerateOtpState {
            public final String message;
            public final int code;
            public Error(String message,int code) {
                this.message = message;
                this.code = code;
            }
        }
    }


}
