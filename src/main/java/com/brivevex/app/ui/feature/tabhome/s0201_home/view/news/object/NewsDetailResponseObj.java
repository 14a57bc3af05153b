/*
 * Gson response wrapper that adds a NewsDetailObj, read from the JSON "data" key, to the fields of
 * ApiObj; data stays null if the key is missing.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsDetailResponseObj extends ApiObj {

    @SerializedName("data")
    @Expose
    private NewsDetailObj data;

    public NewsDetailObj getData() {
        return data;
    }

    public void setData(NewsDetailObj data) {
        this.data = data;
    }
}
