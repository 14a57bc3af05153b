/*
 * Gson model for the whole list response. It carries the inherited ApiObj fields plus the
 * ListNotificationElocker payload under "data", which NotiElockerPresenter reads after a
 * successful load.
 */
package com.brivevex.app.aeon_haiphong.tabhome.notification.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotiElockerListResponseObj extends ApiObj {
    @Expose
    @SerializedName("data")
    private ListNotificationElocker data;

    public ListNotificationElocker getData() {
        return data;
    }

    public void setData(ListNotificationElocker data) {
        this.data = data;
    }
}
