/*
 * TypeToken for List<CatObj>, letting Gson parse cached categories as CatObj elements.
 */
package com.brivevex.app.ui.feature.tabpark.topfragment.view;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CategoryListType extends TypeToken<List<CatObj>> {
    public CategoryListType() {}
}
