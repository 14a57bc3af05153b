/*
 * Gson model for a list of promotions; the JSON array under "list" fills promoObjList, which stays
 * null when the key is absent.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListPromotionObj {
    @SerializedName("list")
    @Expose
    private List<PromotionObj> promoObjList = null;

    public List<PromotionObj> getPromoObjList() {
        return promoObjList;
    }

    public void setPromoObjList(List<PromotionObj> promoObjList) {
        this.promoObjList = promoObjList;
    }
}
