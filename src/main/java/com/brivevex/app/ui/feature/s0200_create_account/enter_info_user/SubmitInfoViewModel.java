/*
 * Holds a PointSystemApiManager built from the application context and a SingleLiveEvent of
 * SubmitState for reporting a submission outcome. The instance initializer creates both before any
 * constructor body runs.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_info_user;

import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

public final class SubmitInfoViewModel extends BaseViewModel {


    public final PointSystemApiManager pointSystemApi;
    public final SingleLiveEvent<SubmitState> submitResult;

    {
        pointSystemApi = new PointSystemApiManager(AeonApplication.getContext());
        submitResult = new SingleLiveEvent<SubmitState>();
    }

}
