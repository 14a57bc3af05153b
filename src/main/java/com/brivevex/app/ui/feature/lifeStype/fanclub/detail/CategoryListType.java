package com.brivevex.app.ui.feature.lifeStype.fanclub.detail;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import typetoken.AppMethodViewHolder;

import java.util.List;

/**
 * Empty subclass that fixes the type argument to List<CatObj>.
 */
class CategoryListType extends AppMethodViewHolder<List<CatObj>> {
    public CategoryListType() {}
}
