package com.brivevex.app.ui.feature.lifeStype.fanclub.detail;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import typetoken.AppMethodViewHolder;

import java.util.List;

/**
 * Empty subclass that fixes the type argument to List<StoreObj>.
 */
class StoreListType extends AppMethodViewHolder<List<StoreObj>> {
    public StoreListType() {}
}
