package com.brivevex.app.ui.feature.tabstores.liststores.view;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the List<StoreObj> type Gson needs to read "store_list".
 */
class StoreDetailActivity$1 extends TypeToken<List<StoreObj>> {
    public StoreDetailActivity$1() {
    }
}
