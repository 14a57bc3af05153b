/*
 * Gson model for one tree-game notification. is_read and open_game default to 0 when absent, and
 * the natural ordering sorts newest first using created_at.
 */
package com.brivevex.app.ui.feature.treegame.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Notification_Game_Item implements Comparable<Obj_Notification_Game_Item>{

    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("type")
    @Expose
    public int  type;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("body")
    @Expose
    public String body;

    @SerializedName("short_body")
    @Expose
    public String short_body;

    @SerializedName("is_read")
    @Expose
    public int isRead = 0;

    @SerializedName("created_at")
    @Expose
    public String created_at;

    @SerializedName("updated_at")
    @Expose
    public String updated_at;

    @SerializedName("open_game")
    @Expose
    public int open_game = 0;


    // Newest first
    @Override
    public int compareTo(Obj_Notification_Game_Item obj_notify) {
        // created_at is read as a number, and the arguments are swapped for descending order: this
        // at 100 and other at 200 gives compare(200, 100), a positive value, so this sorts after
        // the newer item. Text that is not a number, or null, throws NumberFormatException.
        return Long.compare(Long.parseLong(obj_notify.created_at), Long.parseLong(this.created_at));
    }
}
