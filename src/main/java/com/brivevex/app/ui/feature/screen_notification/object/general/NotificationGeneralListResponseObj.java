/*
 * Response envelope for the general notification list. The ApiObj fields come from the superclass,
 * and the nested "data" object is read into a ListGeneralNotification that getData returns.
 */
package com.brivevex.app.ui.feature.screen_notification.object.general;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationGeneralListResponseObj extends ApiObj {

    @SerializedName("data")
    @Expose
    private ListGeneralNotification data;

    public ListGeneralNotification getData() {
        return data;
    }

    public void setData(ListGeneralNotification data) {
        this.data = data;
    }

}
