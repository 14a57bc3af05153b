/*
 * Captures List<StoreObj> as a TypeToken so Gson builds StoreObj elements, not raw maps.
 */
package com.brivevex.app.ui.feature.tabpark.search.view;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StoreListType extends TypeToken<List<StoreObj>> {
    public StoreListType() {}
}
