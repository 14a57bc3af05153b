package com.brivevex.app.ui.feature.screen_notification.object.general;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Wrapper around ListGeneralNotification, adding the ApiObj fields.
 */
public class NotificationGeneralListResponseObj extends ApiObj {

    @c_2("data")
    @a_2
    private ListGeneralNotification data;

    /**
     * Null until setData is called, so callers must check before reading generalObjList.
     */
    public ListGeneralNotification getData() {
        return data;
    }

    public void setData(ListGeneralNotification data) {
        this.data = data;
    }

}
