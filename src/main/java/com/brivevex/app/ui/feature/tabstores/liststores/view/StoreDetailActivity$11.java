package com.brivevex.app.ui.feature.tabstores.liststores.view;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the List<CatObj> type used to write "category_list" as JSON.
 */
class StoreDetailActivity$11 extends TypeToken<List<CatObj>> {
    public StoreDetailActivity$11() {
    }
}
