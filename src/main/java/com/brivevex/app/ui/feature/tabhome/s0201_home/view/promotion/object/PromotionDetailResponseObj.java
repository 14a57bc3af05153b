package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Wraps one promotion's detail. getData stays null until a value is set.
 */
public class PromotionDetailResponseObj extends ApiObj {
    @c_2("data")
    @a_2
    private PromotionDetailObj data;

    public PromotionDetailObj getData() {
        return data;
    }

    public void setData(PromotionDetailObj data) {
        this.data = data;
    }

}
