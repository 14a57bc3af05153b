/*
 * Holds state for the phone-entry step: the API manager, the registration request that the
 * fragment sets, and a stream of screen events. At construction it reads the saved phone and posts
 * it as LoadInfo, so the screen can fill in the field.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_phone;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;

public class EnterMemberPhoneViewModel extends BaseViewModel {
    public final SingleLiveEvent events = new SingleLiveEvent();
    public final PointSystemApiManager apiManager;
    public MembershipRegisterRequest registerRequest;

    public EnterMemberPhoneViewModel(){
        apiManager = PointSystemApiManager.getInstance(AeonApplication.getContext());

        // A missing "phone" preference gives an empty string, so LoadInfo never carries null from
        // here.
        String phone = SharedPreferencesUtil.getInstance().sharedPreferences.getString("phone", "");
        EnterPhoneEvent.LoadInfo loadInfo = new EnterPhoneEvent.LoadInfo();
        loadInfo.phone = phone;
        events.setValue(loadInfo);
    }

    /**
     * The fragment checks events by these three classes; it treats a Failure with a null message
     * as a registration failure that needs a dialog.
     */
    public interface EnterPhoneEvent {
        class LoadInfo implements EnterPhoneEvent {
            public String phone;
        }

        class Success implements EnterPhoneEvent {
            public String phone;
            /**
             * The fragment passes this count to the code screen under
             * EnterMemberCodeFragment.NUM_REFRESH.
             */
            public int numRefresh;
        }

        class Failure implements EnterPhoneEvent {
            public final String message;

            public Failure(String message) {
                this.message = message;
            }
        }
    }
}
