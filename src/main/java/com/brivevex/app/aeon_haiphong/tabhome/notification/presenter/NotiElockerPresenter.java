/*
 * Presenter that turns view requests into Retrofit calls on INotiElockerService and reports each
 * result back through the matching Noti_Elocker_View callback. The list and read-all requests take
 * the mall's web_url from the "selected_mall" preference, which holds the selected mall as Gson
 * JSON. The single-item request needs only the notification id. The list load also stores the
 * server's unread count under "total_noti_unread", and the view later adjusts that value as items
 * are read.
 */
package com.brivevex.app.aeon_haiphong.tabhome.notification.presenter;

import com.brivevex.app.aeon_haiphong.tabhome.notification.object.NotiElockerListResponseObj;
import com.brivevex.app.aeon_haiphong.tabhome.notification.service.INotiElockerService;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_select_location.MallData;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

public class NotiElockerPresenter implements NotiElockerContract.Noti_Elocker_Presenter {
    private NotiElockerContract.Noti_Elocker_View mView;
    private INotiElockerService mEventService;
    private int countUnread = 0;

    public NotiElockerPresenter(NotiElockerContract.Noti_Elocker_View mView) {
        this.mView = mView;
        // The service proxy is built once per presenter from the shared RetrofitClientNotification
        // instance and reused for every request.
        this.mEventService = RetrofitClientNotification.getInstance().create(INotiElockerService.class);
    }

    @Override
    public void doLoadNotificationElocker() {
        // A mall must already be stored under "selected_mall". The web_url of the parsed MallData
        // fills the {mall_domain} path segment of the request.
        String mall_domain = SharedPreferencesUtil.getInstance().getString("selected_mall", null);
        MallData mallData = new Gson().fromJson(mall_domain, MallData.class);
        mEventService.doLoadNotificationElocker(mallData.web_url).enqueue(new MyCallback<NotiElockerListResponseObj>() {
            @Override
            protected void onSuccess(Call<NotiElockerListResponseObj> call, Response<NotiElockerListResponseObj> response) {
                // The server's total unread count is stored here. The fragment later decrements
                // this stored value per item read, and sets it to 0 after mark-all.
                SharedPreferencesUtil.getInstance().put("total_noti_unread",response.body().getData().unread_notification_count);
                // The list is passed on in server order. Sorting newest first happens in the
                // view's success callback.
                mView.onLoadNotificationElockerSuccess(response.body().getData().elockerList);
            }

            @Override
            protected void onError(Call<NotiElockerListResponseObj> call, Object errObject) {
                mView.onLoadNotificationElockerFailed(errObject);
            }
        });
    }

    @Override
    public void updateReadNotificationElocker(int notification_id) {
        // The id is placed in the {notification_id} path. The success callback carries no data, so
        // the view must remember which item it asked about.
        mEventService.update_read_notification_elocker(notification_id).enqueue(new MyCallback<ApiObj>() {
            @Override
            protected void onSuccess(Call<ApiObj> call, Response<ApiObj> response) {
                mView.onUpdaeReadElockerSuccess();
            }

            @Override
            protected void onError(Call<ApiObj> call, Object errObject) {
                mView.onUpdateReadElockerFailed(errObject);
            }
        });
    }

    @Override
    public void upReadAllNotification() {
        String mall_domain = SharedPreferencesUtil.getInstance().getString("selected_mall", null);
        MallData mallData = new Gson().fromJson(mall_domain, MallData.class);
        // This uses the same "selected_mall" lookup as the list load. The view receives only
        // success or failure and updates its own list on success.
        mEventService.update_read_all_notification(mallData.web_url).enqueue(new MyCallback<ApiObj>() {
            @Override
            protected void onSuccess(Call<ApiObj> call, Response<ApiObj> response) {
                mView.onUpdateReadAllSuccess();
            }

            @Override
            protected void onError(Call<ApiObj> call, Object errObject) {
                mView.onUpdateReadAllFailed(errObject);
            }
        });
    }
}
