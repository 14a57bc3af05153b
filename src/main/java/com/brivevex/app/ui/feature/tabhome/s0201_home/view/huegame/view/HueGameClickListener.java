/*
 * Click listener made for each bound game tile. A tap is passed to the handler held by that tile's
 * view holder, together with the game captured when the tile was bound.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.view;

import android.view.View;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;

import payment.installment.GameClickHandler;

public final class HueGameClickListener implements View.OnClickListener {
    public final HueGamesAdapter.ViewHolder holder;
    public final OneGame game;

    public HueGameClickListener(HueGamesAdapter.ViewHolder viewHolder, OneGame oneGame) {
        this.holder = viewHolder;
        this.game = oneGame;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The handler is read from the holder when the click happens. It is the adapter's handler,
        // copied into the holder when the holder was created.
        GameClickHandler gameClickHandler = this.holder.clickListener;
        // A null handler makes clicks do nothing.
        if (gameClickHandler != null) {
            gameClickHandler.onGameClick(this.game);
        }
    }
}
