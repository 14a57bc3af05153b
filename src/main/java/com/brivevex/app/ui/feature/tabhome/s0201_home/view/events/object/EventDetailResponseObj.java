/*
 * Gson model for the event detail response: the JSON "data" object is parsed into an
 * EventDetailObj, next to whatever fields the ApiObj base declares.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventDetailResponseObj extends ApiObj {
    @Expose
    @SerializedName("data")
    private EventDetailObj data;

    public EventDetailObj getData() {
        return data;
    }

    public void setData(EventDetailObj data) {
        this.data = data;
    }
}
