/*
 * Reports the outcome of a request that marks a notification as read. Success calls the fragment's
 * read-success handler without looking at the response body. Errors pass the ApiObj to the
 * fragment's failure handler.
 */
package com.brivevex.app.ui.feature.notification_evoucher;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;

import retrofit2.Call;
import retrofit2.Response;

class NoticeEVoucherPresenter$2 extends MyCallback<ApiObj> {
    public final NoticeEVoucherPresenter presenter;

    public NoticeEVoucherPresenter$2(NoticeEVoucherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        this.presenter.view.onUpdaeReadSuccess();
    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        this.presenter.view.onUpdateReadFailed(apiObj);
    }
}
