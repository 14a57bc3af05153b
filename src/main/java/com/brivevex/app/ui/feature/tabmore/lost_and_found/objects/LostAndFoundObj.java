/*
 * Maps a lost-and-found report to its JSON keys. The activity builds its request by hand in a
 * JSONObject using these same key strings, so a renamed key must change in both places.
 */
package com.brivevex.app.ui.feature.tabmore.lost_and_found.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LostAndFoundObj {

    /**
     * Boxed Integer, so it stays null when a reply omits mall_id.
     */
    @Expose
    @SerializedName("mall_id")
    public Integer mallId;
    @Expose
    @SerializedName("category")
    public String category;
    @Expose
    @SerializedName("item")
    public String item;
    @Expose
    @SerializedName("time_from")
    public String timeFrom;
    @Expose
    @SerializedName("time_to")
    public String timeTo;
    @Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("message")
    public String message;
}
