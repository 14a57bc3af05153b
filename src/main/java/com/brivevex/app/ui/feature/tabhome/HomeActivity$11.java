/*
 * Gson type token that captures List<CatObj>, whose element type erasure would otherwise lose at
 * runtime.
 */
package com.brivevex.app.ui.feature.tabhome;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeActivity$11 extends TypeToken<List<CatObj>> {
    public HomeActivity$11() {
    }
}
