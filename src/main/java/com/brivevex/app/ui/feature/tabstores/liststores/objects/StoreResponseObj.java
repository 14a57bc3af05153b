/*
 * Wraps the store-list payload, a ListStoreObj under the key data, on top of ApiObj's fields;
 * StorePresenter passes getData() to its view, which gets null when data is absent.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreResponseObj extends ApiObj {

    @SerializedName("data")
    @Expose
    private ListStoreObj data = null;


    public ListStoreObj getData() {
        return data;
    }

    public void setData(ListStoreObj data) {
        this.data = data;
    }
}
