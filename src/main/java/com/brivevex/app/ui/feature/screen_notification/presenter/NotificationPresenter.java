/*
 * Presenter for the general notification screen, wired to its view and a Retrofit service at
 * construction. Loading the list first checks for a saved access token, then shows loading and
 * requests by the selected mall's web_url. Marking all read sends that URL with the mall id and
 * saved language, while marking one read sends just its id. Every request is enqueued, and its
 * numbered callback class reports back through the stored fragment.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import android.text.TextUtils;

import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_notification.object.NotificationListResponseObj;
import com.brivevex.app.ui.feature.screen_notification.service.INotificationService;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import app.account.devicetoken.GsonHelper;
import retrofit2.Call;

public class NotificationPresenter {

    public final INotificationService service;
    public final BaseFragment fragment;

    /**
     * The view is stored as BaseFragment, so it must be one: a view that only implements the
     * contract fails this cast with a ClassCastException. The service comes from the shared
     * notification Retrofit client.
     */
    public NotificationPresenter(NotificationContract.Notification_View view) {
        this.fragment = (BaseFragment) view;
        service = RetrofitClientNotification.getRetrofit().create(INotificationService.class);
    }

    public final void loadNotifications() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // getString defaults to "", and TextUtils.isEmpty is true for null or empty. With no saved
        // token the method returns before showing loading or sending a request, and the view gets
        // no callback.
        if (TextUtils.isEmpty(sp.preferences.getString("access_token", "")))
            return;
        ((NotificationContract.Notification_View) fragment).showHideLoading(true);

        // Parses the saved selected_mall JSON. Its web_url decides which mall's notifications the
        // list request fetches.
        MallData mall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));
        Call<NotificationListResponseObj> call = service.doLoadNotification(mall.web_url);
        call.enqueue(new NotificationPresenter$1(this));
    }

    public final void markRead(int id) {
        Call<ApiObj> call = service.update_read_notification(id);
        call.enqueue(new NotificationPresenter$2(this));
    }

    public final void markAllRead() {
        MallData mall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));
        // The mall id comes from MallConfigs, not from the parsed MallData, while the URL comes
        // from the saved mall.
        int mall_id = MallConfigs.getInstance().getMallId();
        String lang = LocaleManager.getInstance().getSavedLanguage();

        // Mark-all sends three values: the saved mall's web_url, the MallConfigs mall id, and the
        // language LocaleManager saved.
        Call<ApiObj> call = service.update_read_all_notification(mall.web_url, mall_id, lang);
        call.enqueue(new NotificationPresenter$3(this));
    }
}
