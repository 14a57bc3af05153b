package com.brivevex.app.ui.event.object;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the bookmark toggle: the event id and the language of the answer.
 */
public class EventParam {
    @SerializedName("general_event_id")
    public int general_event_id;

    @SerializedName("lang")
    public String lang;

    public EventParam(int general_event_id, String lang) {
        this.general_event_id = general_event_id;
        this.lang = lang;
    }
}
