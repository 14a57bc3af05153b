/*
 * Links a game-notification presenter to its view. The presenter loads notifications, marks one by
 * id or all as read, and finishes a mission by id. The view gets success and failure callbacks for
 * loading, single read and read-all.
 */
package com.brivevex.app.ui.feature.treegame.services;

import com.brivevex.app.ui.feature.treegame.objects.Obj_Notification_Game_Item;

import java.util.List;

public interface NotiGameContract {
    interface Noti_Game_View {
        void onLoadNotificationGameSuccess(List<Obj_Notification_Game_Item> list);

        void onLoadNotificationGameFailed(Object object);

        void onUpdaeReadGameSuccess();

        void onUpdateReadGameFailed(Object object);

        void onUpdateReadAllSuccess();

        void onUpdateReadAllFailed(Object object);
    }

    interface Noti_Game_Presenter {
        void loadNotifications();

        void markNotificationRead(final int id);
        void finishMission(final int missionId);

        void markAllNotificationsRead();
    }
}
