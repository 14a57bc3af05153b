/*
 * Wraps one StoreDetailObj under the JSON key data, on top of the fields ApiObj carries, and
 * StoreDetailPresenter hands that object to its view on success.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreDetailResponseObj extends ApiObj {

    @SerializedName("data")
    @Expose
    private StoreDetailObj data;

    public StoreDetailObj getData() {
        return data;
    }

    public void setData(StoreDetailObj data) {
        this.data = data;
    }
}
