/*
 * Gson type token that captures List<MallData>, whose element type erasure would otherwise lose at
 * runtime.
 */
package com.brivevex.app.ui.feature.tabhome;

import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeActivity$14$1 extends TypeToken<List<MallData>> {
    public HomeActivity$14$1() {
    }
}
