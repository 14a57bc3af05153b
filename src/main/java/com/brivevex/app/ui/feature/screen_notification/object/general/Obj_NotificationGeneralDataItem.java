package com.brivevex.app.ui.feature.screen_notification.object.general;

import ef.a_2;
import ef.c_2;

/**
 * One translated text entry of a general notification. The id is an int and defaults to 0; the
 * String fields stay null when unset.
 */
public class Obj_NotificationGeneralDataItem {
    @c_2("id")
    @a_2
    public int id;

    @c_2("title")
    @a_2
    public String title;

    @c_2("content")
    @a_2
    public String content;
    @c_2("short_content")
    @a_2
    public String shortContent;
}
