package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import java.util.List;

/**
 * Carries the List<CatObj> type argument in its superclass declaration.
 */
class CatObjListType extends hf.a_2<List<CatObj>> {
    public CatObjListType() {
    }
}
