/*
 * Loads the e-voucher notification list and marks notifications read through a Retrofit
 * notification service, passing each outcome to the view. The constructor builds the service proxy
 * once, and all three operations share it. Each request is enqueued asynchronously, and its
 * success or error callback forwards to the matching view method. Every request sends the mall id
 * from MallConfigs and the language from LocaleManager.
 */
package com.brivevex.app.ui.notification_evoucher;

import android.text.TextUtils;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.mallFactory.MallConfigs;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_notification.service.INotificationService;
import com.brivevex.app.ui.feature.screen_select_location.MallData;
import com.brivevex.app.ui.notification_evoucher.objects.NotiVoucherListResponseObj;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

public class NoticeEVoucherPresenter implements NotiEvoucherContract.NotiEVoucherPresenter {

    private final NotiEvoucherContract.NotiEVoucherView mView;
    private final INotificationService mEventService;

    public NoticeEVoucherPresenter(NotiEvoucherContract.NotiEVoucherView view) {
        this.mView = view;
        this.mEventService = RetrofitClientNotification.getInstance().create(INotificationService.class);
    }

    @Override
    public void doLoadNotification() {
        String accessToken = SharedPreferencesUtil.getInstance().getString("access_token", "");

        // Not logged in: nothing to load
        if(TextUtils.isEmpty(accessToken)){
            return;
        }
        // The indicator is shown only after a token is found. Neither callback below hides it, so
        // the view's result handlers are left to do that.
        mView.showHideLoading(true);
        mEventService.getVoucherNotification(5000,1, MallConfigs.getInstance().getMallId(), LocaleManager.getInstance().getLanguage()).enqueue(new MyCallback<NotiVoucherListResponseObj>() {
            @Override
            protected void onSuccess(Call<NotiVoucherListResponseObj> call, Response<NotiVoucherListResponseObj> response) {
                // Only the listGameNoti list inside the response data reaches the view.
                mView.onLoadNotificationSuccess(response.body().getData().listGameNoti);
            }

            @Override
            protected void onError(Call<NotiVoucherListResponseObj> call, Object object) {
                mView.onLoadNotificationFailed(object);
            }
        });

    }

    @Override
    public void updateReadNotification(int notificationId) {
        // Unlike the load, this call checks no access token and shows no loading indicator.
        mEventService.update_read_notification_voucher(MallConfigs.getInstance().getMallId(), notificationId, LocaleManager.getInstance().getLanguage()).enqueue(new MyCallback<ApiObj>() {
            @Override
            protected void onSuccess(Call<ApiObj> call, Response<ApiObj> response) {
                mView.onUpdaeReadSuccess();
            }

            @Override
            protected void onError(Call<ApiObj> call, Object object) {
                mView.onUpdateReadFailed(object);
            }
        });
    }

    @Override
    public void upReadAllNotification() {
        // A selected mall must already be cached. With no entry, Gson's fromJson returns null and
        // reading web_url throws before any request is sent.
        String cached = SharedPreferencesUtil.getInstance().getString("selected_mall", null);
        Gson gson = new Gson();
        MallData selected_mall = gson.fromJson(cached, MallData.class);
        String mall = selected_mall.web_url;
        // The cached mall's web_url is sent together with the configured mall id.
        mEventService.update_read_all_notification(mall, MallConfigs.getInstance().getMallId(), LocaleManager.getInstance().getLanguage()).enqueue(new MyCallback<ApiObj>() {
            @Override
            protected void onSuccess(Call<ApiObj> call, Response<ApiObj> response) {
                mView.onUpdateReadAllSuccess();
            }

            // The error object from MyCallback is passed on unchanged for the view to interpret.
            @Override
            protected void onError(Call<ApiObj> call, Object object) {
                mView.onUpdateReadAllFailed(object);
            }
        });
    }

}
