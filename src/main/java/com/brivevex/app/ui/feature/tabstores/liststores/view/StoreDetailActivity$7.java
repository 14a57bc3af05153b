package com.brivevex.app.ui.feature.tabstores.liststores.view;

import androidx.recyclerview.widget.RecyclerView;

import qc.CancellationTokenImpl;
import qc.CardState;

/** Locks the favorite button of an also-like item while the undo snackbar is shown */
class StoreDetailActivity$7 extends CancellationTokenImpl {
    /**
     * ViewHolder whose favorite button is locked while the snackbar is shown
     */
    public final RecyclerView.ViewHolder holder;

    /**
     * The holder must be an AlsoLikeStoreAdapter.ViewHolder, because both callbacks cast it
     * unchecked. onFavorite only creates this after checking that type.
     */
    public StoreDetailActivity$7(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    /** Unlocks the button once the snackbar is gone */
    @Override
    public final void onDismissed(CardState snackbar) {
        ((AlsoLikeStoreAdapter.ViewHolder) holder).favoriteButton.setClickable(true);
    }

    /** Locks the button while the snackbar is shown */
    @Override
    public final void onShown(CardState snackbar) {
        ((AlsoLikeStoreAdapter.ViewHolder) holder).favoriteButton.setClickable(false);
    }
}
