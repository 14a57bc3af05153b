package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Wraps the list object. Callers unwrap getData, then getPromoObjList.
 */
public class PromotionResponseObj extends ApiObj {
    @c_2("data")
    @a_2
    private ListPromotionObj data = null;

    public ListPromotionObj getData() {
        return data;
    }

    public void setData(ListPromotionObj data) {
        this.data = data;
    }

}
