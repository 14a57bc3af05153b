/*
 * Callback contract for a view that receives either a loaded list of games or an error object.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.presenter;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;

import java.util.List;

public interface IHueGamePresenter$View {
    void onFailed(Object error);

    void onSuccess(List<OneGame> items);
}
