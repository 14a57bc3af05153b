package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.ui.feature.screen_notification.object.Obj_Notification_Elocker_Item;

import java.util.List;

/**
 * Callbacks the e-locker presenter drives. On success the list is the elockerList of the
 * response data.
 */
public interface NotiElockerContract$Noti_Elocker_View {
    void onLoadNotificationElockerFailed(Object o);

    void onLoadNotificationElockerSuccess(List<Obj_Notification_Elocker_Item> list);

    /**
     * The misspelled name is called as written by NotiElockerPresenter$2, so renaming it means
     * changing both places.
     */
    void onUpdaeReadElockerSuccess();

    void onUpdateReadAllFailed(Object o);

    void onUpdateReadAllSuccess();

    void onUpdateReadElockerFailed(Object o);
}
