/*
 * Gson model for a single-promotion response: the JSON object under "data" becomes a
 * PromotionDetailObj, alongside whatever fields the ApiObj superclass maps.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionDetailResponseObj extends ApiObj {
    @SerializedName("data")
    @Expose
    private PromotionDetailObj data;

    public PromotionDetailObj getData() {
        return data;
    }

    public void setData(PromotionDetailObj data) {
        this.data = data;
    }

}
