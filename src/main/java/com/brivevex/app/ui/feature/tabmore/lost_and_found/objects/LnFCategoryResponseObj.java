package com.brivevex.app.ui.feature.tabmore.lost_and_found.objects;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Response for the category request. The activity reads getData().getObjList() directly, so data
 * must be present on success.
 */
public class LnFCategoryResponseObj extends ApiObj {

    @a_2
    @c_2("data")
    private ListLnFCategoryObj data = null;

    public ListLnFCategoryObj getData() {
        return data;
    }

    public void setData(ListLnFCategoryObj data) {
        this.data = data;
    }

}
