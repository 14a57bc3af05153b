/*
 * Gives Gson the full generic type List of CatObj, so a JSON array can be read into a typed list
 * and not into raw maps.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import java.util.List;

class CatObjListType extends com.google.gson.reflect.TypeToken<List<CatObj>> {
    public CatObjListType() {
    }
}
