package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object;

import ef.a_2;
import ef.c_2;

import java.util.List;

/**
 * Holds null until set, so callers of the getter must allow for null.
 */
public class ListPromotionObj {
    @c_2("list")
    @a_2
    private List<PromotionObj> promoObjList = null;

    public List<PromotionObj> getPromoObjList() {
        return promoObjList;
    }

    public void setPromoObjList(List<PromotionObj> promoObjList) {
        this.promoObjList = promoObjList;
    }
}
