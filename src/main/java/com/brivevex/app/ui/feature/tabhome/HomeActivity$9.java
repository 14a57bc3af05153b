/*
 * Gson type token that captures List<OneGame>, whose element type erasure would otherwise lose at
 * runtime.
 */
package com.brivevex.app.ui.feature.tabhome;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeActivity$9 extends TypeToken<List<OneGame>> {
    public HomeActivity$9() {
    }
}
