package com.brivevex.app.ui.feature.screen_notification.presenter;

import java.util.List;

/**
 * Callbacks the e-locker presenter drives. The list is raw, and on success it is the elockerList
 * of the response data.
 */
public interface NotiElockerContract$Noti_Elocker_View {
    void onLoadNotificationElockerFailed(Object o);

    void onLoadNotificationElockerSuccess(List list);

    /**
     * The misspelled name is called as written by NotiElockerPresenter$2, so renaming it means
     * changing both places.
     */
    void onUpdaeReadElockerSuccess();

    void onUpdateReadAllFailed(Object o);

    void onUpdateReadAllSuccess();

    void onUpdateReadElockerFailed(Object o);
}
