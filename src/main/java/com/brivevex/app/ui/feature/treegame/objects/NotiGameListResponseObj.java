/*
 * Extends the shared ApiObj response type with a "data" object that Gson fills with the game
 * notification list and unread count.
 */
package com.brivevex.app.ui.feature.treegame.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotiGameListResponseObj extends ApiObj {
    @SerializedName("data")
    @Expose
    private ListNotificationGame data;

    public ListNotificationGame getData() {
        return data;
    }

    public void setData(ListNotificationGame data) {
        this.data = data;
    }
}
