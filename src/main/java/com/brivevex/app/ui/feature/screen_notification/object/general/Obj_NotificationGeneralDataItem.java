/*
 * Gson model of one translated text block of a general notification: its id, title, full content,
 * and the short_content text read into shortContent.
 */
package com.brivevex.app.ui.feature.screen_notification.object.general;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_NotificationGeneralDataItem {
    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("content")
    @Expose
    public String content;
    @SerializedName("short_content")
    @Expose
    public String shortContent;
}
