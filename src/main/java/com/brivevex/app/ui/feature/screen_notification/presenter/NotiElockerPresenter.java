/*
 * Starts the e-locker notification requests: loading the list, marking one item read, and marking
 * all read. The list load and mark-all both read the saved selected_mall JSON and send its
 * web_url. Each request is enqueued with its own callback, which reports back through the
 * fragment. The public service and fragment fields are set elsewhere and must be assigned before
 * use.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_notification.object.NotiElockerListResponseObj;
import com.brivevex.app.ui.feature.screen_notification.service.INotiElockerService;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_ELockerFragment;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import app.account.devicetoken.GsonHelper;
import retrofit2.Call;

public class NotiElockerPresenter {

    public INotiElockerService service;
    public Noti_ELockerFragment fragment;

    public final void loadNotificationElocker() {

        // Parses the saved selected_mall JSON into MallData. Its web_url is the only argument of
        // the list request, so a mall must have been saved first.
        MallData mall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));
        Call<NotiElockerListResponseObj> call = service.doLoadNotificationElocker(mall.web_url);
        call.enqueue(new NotiElockerPresenter$1(this));
    }

    /**
     * Unlike the list and mark-all requests, this sends only the notification id, with no mall
     * URL.
     */
    public final void markRead(int id) {

        Call<ApiObj> call = service.update_read_notification_elocker(id);
        call.enqueue(new NotiElockerPresenter$2(this));
    }

    public final void markAllRead() {
        // The mall is read again on each call rather than cached, so a newly selected mall is
        // picked up.
        MallData mall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));

        Call<ApiObj> call = service.update_read_all_notification(mall.web_url);
        call.enqueue(new NotiElockerPresenter$3(this));
    }
}
