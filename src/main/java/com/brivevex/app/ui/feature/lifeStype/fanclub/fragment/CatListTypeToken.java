/*
 * Gson TypeToken subclass that fixes the generic type List<CatObj> for reading category JSON
 * arrays.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import java.util.List;

class CatListTypeToken extends com.google.gson.reflect.TypeToken<List<CatObj>> {
    public CatListTypeToken() {
    }
}
