package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Extends ApiObj with a data field that holds a NewsDetailObj.
 */
public class NewsDetailResponseObj extends ApiObj {

    @c_2("data")
    @a_2
    private NewsDetailObj data;

    public NewsDetailObj getData() {
        return data;
    }

    public void setData(NewsDetailObj data) {
        this.data = data;
    }
}
