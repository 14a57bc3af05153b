package com.brivevex.app.ui.feature.screen_notification.object.general;

import ef.a_2;
import ef.c_2;

import java.util.List;

/**
 * One general notification. isRead is an int flag, not a boolean, so compare it with 0 rather than
 * testing truthiness.
 */
public class Obj_NotificationGeneralItem {

    @c_2("id")
    @a_2
    public int id;

    @c_2("noti_type")
    @a_2
    public String type;

    @c_2("mall_id")
    @a_2
    public int mall_id;

    @c_2("is_read")
    @a_2
    public int isRead = 0;

    @c_2("created_at")
    @a_2
    public String created_at;

    /**
     * Null when unset, so callers must check before picking a translation from it.
     */
    @c_2("translations")
    @a_2
    public List<Obj_NotificationGeneralDataItem> listItem;

    /**
     * Null when unset, so callers must check before reading any campaign or game settings.
     */
    @c_2("sub_noti_type")
    @a_2
    private SubNotiType subNotiType;

    @c_2("tracking_url")
    @a_2
    public String trackingUrl;

    public SubNotiType getSubNotiType() {
        return subNotiType;
    }

    public void setSubNotiType(SubNotiType subNotiType) {
        this.subNotiType = subNotiType;
    }
}
