package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Response wrapper whose payload is a single StoreDetailObj, which stays null until set.
 */
public class StoreDetailResponseObj extends ApiObj {

    @c_2("data")
    @a_2
    private StoreDetailObj data;

    public StoreDetailObj getData() {
        return data;
    }

    public void setData(StoreDetailObj data) {
        this.data = data;
    }
}
