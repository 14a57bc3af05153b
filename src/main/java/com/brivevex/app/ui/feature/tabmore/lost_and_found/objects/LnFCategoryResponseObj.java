/*
 * Wraps the category endpoint's reply by adding the "data" object to ApiObj; the activity reads
 * its list after a successful fetch, and it stays null when "data" is missing.
 */
package com.brivevex.app.ui.feature.tabmore.lost_and_found.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LnFCategoryResponseObj extends ApiObj {

    @Expose
    @SerializedName("data")
    private ListLnFCategoryObj data = null;

    public ListLnFCategoryObj getData() {
        return data;
    }

    public void setData(ListLnFCategoryObj data) {
        this.data = data;
    }

}
