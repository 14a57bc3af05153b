/*
 * Gson model for the event list response, which both list calls in IEventService return; its
 * "data" object becomes a ListEventObj and stays null when the key is absent.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventResponseObj extends ApiObj {

    @Expose
    @SerializedName("data")
    private ListEventObj data = null;

    public ListEventObj getData() {
        return data;
    }

    public void setData(ListEventObj data) {
        this.data = data;
    }
}
