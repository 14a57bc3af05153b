package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * News list response: the list under data.list and the server time of the answer under time.
 */
public class NewsResponseObj extends ApiObj {
    @SerializedName("data")
    @Expose
    private ListNewsObj data;

    @SerializedName("time")
    @Expose
    private int time;

    public ListNewsObj getData() {
        return data;
    }

    public int getTime() {
        return time;
    }
}
