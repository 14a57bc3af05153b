/*
 * Relays the outcome of the voucher notification list request to the presenter's fragment. On
 * success it unwraps the response body's data to its game notification list. On error it hands the
 * ApiObj to the fragment's failure handler.
 */
package com.brivevex.app.ui.feature.notification_evoucher;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.notification_evoucher.objects.NotiVoucherListResponseObj;

import retrofit2.Call;
import retrofit2.Response;

class NoticeEVoucherPresenter$1 extends MyCallback<NotiVoucherListResponseObj> {
    /**
     * Kept so the asynchronous callbacks can reach the presenter's view after the request
     * finishes.
     */
    public final NoticeEVoucherPresenter presenter;

    public NoticeEVoucherPresenter$1(NoticeEVoucherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        this.presenter.view.onLoadNotificationSuccess(((NotiVoucherListResponseObj) response.body()).getData().listGameNoti);
    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        this.presenter.view.onLoadNotificationFailed(apiObj);
    }
}
