package com.brivevex.app.ui.feature.tabmore.lost_and_found.objects;

import ef.a_2;
import ef.c_2;

/**
 * The submitted form. The annotation names match the keys the activity puts into the JSON request
 * body.
 */
public class LostAndFoundObj {

    @a_2
    @c_2("mall_id")
    public Integer mallId;
    @a_2
    @c_2("category")
    public String category;
    @a_2
    @c_2("item")
    public String item;
    @a_2
    @c_2("time_from")
    public String timeFrom;
    @a_2
    @c_2("time_to")
    public String timeTo;
    @a_2
    @c_2("date")
    public String date;
    @a_2
    @c_2("phone")
    public String phone;
    @a_2
    @c_2("message")
    public String message;
}
