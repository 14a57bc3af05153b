/*
 * Gives Gson the full List<CatObj> type, which erasure would otherwise hide, for deserialization.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.detail;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CategoryListType extends TypeToken<List<CatObj>> {
    public CategoryListType() {}
}
