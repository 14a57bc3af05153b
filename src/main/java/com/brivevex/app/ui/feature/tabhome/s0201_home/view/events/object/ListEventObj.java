/*
 * Gson model for the inner "data" object of an event list response, whose "list" array is parsed
 * into EventObj items; the list stays null when the key is missing.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListEventObj {
    @Expose
    @SerializedName("list")
    private List<EventObj> eventObjList = null;

    public List<EventObj> getEventObjList() {
        return eventObjList;
    }

    public void setEventObjList(List<EventObj> eventObjList) {
        this.eventObjList = eventObjList;
    }
}
