package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Response wrapper whose data holds the category, store and favourites lists. It stays null until
 * set.
 */
public class StoreResponseObj extends ApiObj {

    @c_2("data")
    @a_2
    private ListStoreObj data = null;


    public ListStoreObj getData() {
        return data;
    }

    public void setData(ListStoreObj data) {
        this.data = data;
    }
}
