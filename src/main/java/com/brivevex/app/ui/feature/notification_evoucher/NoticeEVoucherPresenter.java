/*
 * Loads voucher notifications for the fragment it is given. The constructor builds the
 * notification service from the Retrofit client. loadVoucherNotifications checks for a stored
 * access token, turns on loading and sends the request, which reports back through
 * NoticeEVoucherPresenter$1.
 */
package com.brivevex.app.ui.feature.notification_evoucher;

import android.text.TextUtils;

import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.ui.feature.screen_notification.service.INotificationService;

public class NoticeEVoucherPresenter implements NotiEvoucherContract$NotiEVoucherPresenter {
    public final NotiEVoucherFragment view;
    public final INotificationService notificationService;

    public NoticeEVoucherPresenter(NotiEVoucherFragment view) {
        this.view = view;
        // The service proxy is created once for each presenter and reused by every load call.
        this.notificationService = RetrofitClientNotification.getRetrofit().create(INotificationService.class);
    }

    public final void loadVoucherNotifications() {
        // Nothing to load while the user is not logged in
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", ""))) {
            return;
        }
        // Set only after the token check, so an empty token leaves the loading state unchanged.
        view.showHideLoading(true);
        int mallId = MallConfigs.getInstance().getMallId();
        String language = LocaleManager.getInstance().getSavedLanguage();
        // Sends the fixed arguments 5000 and 1 along with the configured mall id and saved
        // language. enqueue runs the callback later, off this call.
        notificationService.getVoucherNotification(5000, 1, mallId, language)
                .enqueue(new NoticeEVoucherPresenter$1(this));
    }
}
