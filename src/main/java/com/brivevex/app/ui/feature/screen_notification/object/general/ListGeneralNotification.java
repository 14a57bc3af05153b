package com.brivevex.app.ui.feature.screen_notification.object.general;

import ef.a_2;
import ef.c_2;

import java.util.List;

/**
 * Response payload for the general notification list. Both fields start at their defaults, so code
 * reading them must handle a null list and a count of 0.
 */
public class ListGeneralNotification {

    @c_2("data")
    @a_2
    public List<Obj_NotificationGeneralItem> generalObjList = null;

    /**
     * Stays 0 unless a value is assigned, so 0 can mean either nothing unread or no count
     * received.
     */
    @c_2("unread_notification_count")
    @a_2
    public int unread_notification_count = 0;

}
