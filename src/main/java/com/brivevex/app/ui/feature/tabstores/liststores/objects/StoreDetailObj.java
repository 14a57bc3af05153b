package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of /api-app/shop/{id}. The detail screen takes only the store's current offers from it.
 */
public class StoreDetailObj {

    @SerializedName("promotions")
    @Expose
    private List<PromotionObj> promotions = null;

    public List<PromotionObj> getPromotions() {
        return promotions;
    }
}
