/*
 * Captures the generic type List<StoreObj> so Gson can read and write the saved recent-store JSON.
 */
package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class RecentSearchListAdapter$2 extends TypeToken<List<StoreObj>> {
}
