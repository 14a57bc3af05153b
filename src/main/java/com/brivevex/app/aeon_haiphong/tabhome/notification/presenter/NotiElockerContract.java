/*
 * MVP contract for the e-locker notification screen. The presenter side starts three asynchronous
 * requests: load the list, mark one item read, and mark all read. The view side gets exactly one
 * success or failure callback for each request, which it uses to update its list, badges and
 * dialogs.
 */
package com.brivevex.app.aeon_haiphong.tabhome.notification.presenter;

import com.brivevex.app.aeon_haiphong.tabhome.notification.object.Obj_Notification_Elocker_Item;

import java.util.List;

public interface NotiElockerContract {
    interface Noti_Elocker_Presenter{
        void doLoadNotificationElocker();

        void updateReadNotificationElocker(int notification_id);

        void upReadAllNotification();
    }

    interface  Noti_Elocker_View{
        void onLoadNotificationElockerSuccess(List<Obj_Notification_Elocker_Item> object);

        void onLoadNotificationElockerFailed(Object errObject);

        void onUpdaeReadElockerSuccess();

        void onUpdateReadElockerFailed(Object errObject);

        void onUpdateReadAllFailed(Object errObject);

        void onUpdateReadAllSuccess();
    }
}
