/*
 * Gives Gson the full List<StoreObj> type, which erasure would otherwise hide, for
 * deserialization.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.detail;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StoreListType extends TypeToken<List<StoreObj>> {
    public StoreListType() {}
}
