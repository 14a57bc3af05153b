/*
 * Gson model for a promotion list response: the JSON object under "data" becomes a
 * ListPromotionObj, and data stays null if the key is missing.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionResponseObj extends ApiObj {
    @SerializedName("data")
    @Expose
    private ListPromotionObj data = null;

    public ListPromotionObj getData() {
        return data;
    }

    public void setData(ListPromotionObj data) {
        this.data = data;
    }

}
