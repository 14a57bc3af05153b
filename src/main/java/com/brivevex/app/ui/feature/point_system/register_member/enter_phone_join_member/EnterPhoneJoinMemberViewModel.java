/*
 * Holds state for the join-member form: the loaded provinces and wards with name lists built
 * alongside them, the registration request being edited, the mall list as JSON, and the API
 * manager and KycInteractor. handleInitData takes each load result and fills these fields. It
 * copies the province list and clears the name lists first, so a repeated load rebuilds them. A
 * failed load goes to handleInitDataError. Screen updates go out through enterInfoEvents, the
 * inherited loading and messageEvent, and stateLiveData.
 */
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

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.s0200_create_account.model.AddressResponseAPIObject;
import com.brivevex.app.ui.feature.s0200_create_account.model.Tinh;
import com.brivevex.app.ui.feature.s0200_create_account.model.Xa;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EnterPhoneJoinMemberViewModel extends BaseViewModel {

    public final MutableLiveData stateLiveData = new MutableLiveData();
    public ArrayList<Tinh> provinces = new ArrayList<>();
    public List<Xa> wards = new ArrayList<>();
    /**
     * provinceNames is built in the same order as provinces, so an index into one matches the
     * other; the same holds for wardNames and wards.
     */
    public final ArrayList provinceNames = new ArrayList();
    public final ArrayList wardNames = new ArrayList();

    public final SingleLiveEvent enterInfoEvents;
    public final PointSystemApiManager apiManager;
    public final KycInteractor kycInteractor;
    public MembershipRegisterRequest registerRequest;

    /**
     * Holds the mall list as JSON, or null when the mall response had no listMalls.
     */
    public String memberListJson;

    public EnterPhoneJoinMemberViewModel(){
        enterInfoEvents  = new SingleLiveEvent();
        apiManager = PointSystemApiManager.getInstance(AeonApplication.getContext());
        SharedPreferencesUtil.getInstance();
        kycInteractor = new KycInteractor();
    }

    /**
     * Handles one answer of the province and mall loads: the provinces fill the name lists, and
     * the province and ward of registerRequest (when set) are looked up to fill their names and
     * the ward list; the malls are kept as JSON in memberListJson.
     */
    public void handleInitData(Object response) {
        if (response instanceof AddressResponseAPIObject) {
            AddressResponseAPIObject address = (AddressResponseAPIObject) response;
            // A status other than 1 or any missing part of the province data leaves every field
            // unchanged.
            if (address.getStatus() != 1 || address.provins == null || address.provins.tinhList == null) {
                return;
            }
            // The response list is copied, so later edits to the response do not reach provinces.
            provinces = new ArrayList<>(address.provins.tinhList);
            provinceNames.clear();
            for (Tinh tinh : provinces) {
                provinceNames.add(tinh.name);
                // A null registerRequest still fills the province names, but no province or ward
                // is chosen. The id is matched by exact, case-sensitive text, e.g. province_id 79
                // matches "79" only.
                if (registerRequest != null && ("" + tinh.province_id).equals(registerRequest.getProvinceId())) {
                    registerRequest.setProvince(tinh.name);
                    // wards and wardNames are rebuilt only when a province matches; otherwise they
                    // keep their earlier contents. A null ward list becomes an empty one.
                    wards = tinh.xaList != null ? tinh.xaList : new ArrayList<>();
                    wardNames.clear();
                    for (Xa xa : wards) {
                        wardNames.add(xa.name);
                        // A null ward id simply matches nothing here, since equals returns false
                        // for null.
                        if (("" + xa.ward_id).equals(registerRequest.getWardId())) {
                            registerRequest.setWard(xa.name);
                        }
                    }
                }
            }
        } else if (response instanceof MallApiObj) {
            MallApiObj malls = (MallApiObj) response;
            // Without a TypeToken, Gson uses the runtime type of dataList for the JSON.
            memberListJson = malls.listMalls != null ? new Gson().toJson(malls.listMalls.dataList) : null;
        }
    }

    /** A failed province or mall load ends the loading state and reports the connection error. */
    public void handleInitDataError(Throwable throwable) {
        // Loading is turned off before the message is posted, so the error does not show under a
        // loading state.
        loading.setValue(false);
        messageEvent.setValue(R.string.error_connect_server);
    }

    /**
     * The abstract members here cannot be instantiated directly; only their subclasses can be
     * posted. Success carries the sent registration as JSON (message) for the code step.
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

        class Success implements EnterInfoEvent {
            public String message;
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

    /**
     * Only these two nested subclasses can be created. Error carries the server message and a
     * numeric code together.
     */
    public static abstract class GenerateOtpState {
        public static class Success extends GenerateOtpState {
        }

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
