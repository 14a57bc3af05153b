/*
 * TypeToken subclass that captures List<OneGame>, so Gson can parse the stored game list with its
 * element type.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GameFragment$1 extends TypeToken<List<OneGame>> {
    public GameFragment$1() {
    }
}
