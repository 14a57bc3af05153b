package com.brivevex.app.ui.feature.tabstores.liststores.view;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the List<StoreObj> type used to write "store_list" as JSON.
 */
class StoreDetailActivity$10 extends TypeToken<List<StoreObj>> {
    public StoreDetailActivity$10() {
    }
}
