/*
 * Gson type token that captures List<ConfigMallObj>, whose element type erasure would otherwise
 * lose at runtime.
 */
package com.brivevex.app.ui.feature.tabhome;

import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeActivity$13 extends TypeToken<List<ConfigMallObj>> {
    public HomeActivity$13() {
    }
}
