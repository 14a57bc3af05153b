package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import java.util.List;

/**
 * Named subclass that fixes List<CatObj> as its superclass's type argument.
 */
class CatListTypeToken extends hf.a_2<List<CatObj>> {
    public CatListTypeToken() {
    }
}
