/*
 * Connects the notification game fragment to the notification API. Loading and marking all as read
 * both read the JSON stored under "selected_mall", parse it into MallData and send its web_url as
 * the mall domain. Each request is queued on its own and reports back through the fragment's
 * success and failure methods. finishMission is the one request whose result is not passed back.
 */
package com.brivevex.app.ui.feature.treegame.services;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.treegame.objects.NotiGameListResponseObj;
import com.brivevex.app.ui.feature.treegame.view.Noti_Game_Fragment;

import app.account.devicetoken.GsonHelper;

import retrofit2.Call;
import retrofit2.Response;

public class NotiGamePresenter implements NotiGameContract.Noti_Game_Presenter {

    public final Noti_Game_Fragment view;
    public final INotiGameService service;


    public NotiGamePresenter(Noti_Game_Fragment view){
        this.view = view;
        // Uses the notification Retrofit client, so the relative paths in INotiGameService resolve
        // against that client's base URL.
        this.service = RetrofitClientNotification.getRetrofit().create(INotiGameService.class);
    }

    @Override
    public void loadNotifications() {
        // Read again on every call, so a change of selected mall takes effect on the next request.
        String jsonSelectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null);
        MallData mMallData = GsonHelper.fromJson(MallData.class, jsonSelectedMall);

        service.doLoadNotificationGame(mMallData.web_url).enqueue(new MyCallback<NotiGameListResponseObj>() {
            @Override
            public void onError(Call<NotiGameListResponseObj> call, ApiObj error) {
                view.onLoadNotificationGameFailed(error);
            }

            @Override
            public void onSuccess2(Call<NotiGameListResponseObj> call, Response<NotiGameListResponseObj> response) {
                // Only the list reaches the fragment; the unread count in the same response is not
                // passed on.
                view.onLoadNotificationGameSuccess(response.body().getData().listGameNoti);
            }
        });

    }

    @Override
    public void markAllNotificationsRead() {
        String jsonSelectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null);
        MallData mMallData = GsonHelper.fromJson(MallData.class, jsonSelectedMall);

        service.update_read_all_notification_game(mMallData.web_url).enqueue(new MyCallback<ApiObj>() {
            @Override
            public void onError(Call<ApiObj> call, ApiObj error) {
                view.onUpdateReadAllFailed(error);
            }

            @Override
            public void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
                view.onUpdateReadAllSuccess();
            }
        });

    }

    /**
     * Reports a finished tree-game mission; the answer changes nothing on screen.
     */
    @Override
    public void finishMission(int missionId) {
        service.mission_completed(missionId).enqueue(new MyCallback<ApiObj>() {
            @Override
            public void onError(Call<ApiObj> call, ApiObj error) {
            }

            @Override
            public void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
            }
        });
    }

    @Override
    public void markNotificationRead(int id) {
        // The notification id goes into the URL path, so it marks only that one entry as read.
        service.update_read_notification_game(id).enqueue(new MyCallback<ApiObj>() {
            @Override
            public void onError(Call<ApiObj> call, ApiObj error) {
                view.onUpdateReadGameFailed(error);
            }

            @Override
            public void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
                view.onUpdaeReadGameSuccess();
            }
        });
    }
}
