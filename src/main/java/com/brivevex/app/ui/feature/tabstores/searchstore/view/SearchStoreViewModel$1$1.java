/*
 * Captures List<StoreObj> so Gson serialises the fetched stores with their element type.
 */
package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchStoreViewModel$1$1 extends TypeToken<List<StoreObj>> {
}
