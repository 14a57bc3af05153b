/*
 * Captures List<StoreObj> so Gson can parse the store-list and recent-store JSON.
 */
package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchStoreActivity$2 extends TypeToken<List<StoreObj>> {
}
