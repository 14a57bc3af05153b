/*
 * Links a notification screen to its presenter: the presenter loads notifications and marks one or
 * all as read, and the View gets success or failure callbacks, with showHideLoading turning a
 * loading indicator on or off.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.ui.feature.screen_notification.object.Obj_Notification_Item;

import java.util.List;

public interface NotificationContract {
    interface Notification_View {

        void onLoadNotificationSuccess(List<Obj_Notification_Item> list);

        void onLoadNotificationFailed(Object error);

        void showHideLoading(boolean show);

        void onUpdateReadSuccess();

        void onUpdateReadFailed(Object error);

        void onUpdateReadAllFailed(Object error);

        void onUpdateReadAllSuccess();
    }

    interface Notification_Presenter {
        void doLoadNotification();

        void updateReadNotification(int id);

        /**
         * Answers through onUpdateReadAllSuccess or onUpdateReadAllFailed, apart from the
         * single-item callbacks.
         */
        void upReadAllNotification();
    }
}
