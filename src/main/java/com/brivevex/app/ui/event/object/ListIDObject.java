/*
 * Gson fills general_event_id from each list item; an absent key leaves 0.
 */
package com.brivevex.app.ui.event.object;

import com.google.gson.annotations.SerializedName;

/**
 * One bookmarked event id.
 */
public class ListIDObject {
    @SerializedName("general_event_id")
    public int general_event_id;
}
