/*
 * Item click listener for the game list: it keeps the fragment, the login state and the list
 * captured at setup, and forwards each clicked position to GameFragment.handleItemClick.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view;

import com.brivevex.app.ui.adapter.listener.OnItemClickListener;

import java.util.ArrayList;

public final class GameItemClickListener implements OnItemClickListener {

    public final GameFragment fragment;
    public final boolean loggedIn;
    public final ArrayList items;

    public GameItemClickListener(GameFragment fragment, boolean loggedIn, ArrayList items) {
        this.fragment = fragment;
        this.loggedIn = loggedIn;
        this.items = items;
    }

    @Override
    public final void onItemClick(int position) {
        ArrayList items = this.items;

        GameFragment.handleItemClick(fragment, loggedIn, items, position);
    }
}
