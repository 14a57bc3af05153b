package com.brivevex.app.ui.feature.tabstores.liststores.view;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/** Locks the favorite button of an also-like item while the undo snackbar is shown */
class StoreDetailActivity$7 extends BaseTransientBottomBar.BaseCallback<Snackbar> {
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
    public final void onDismissed(Snackbar snackbar, int event) {
        ((AlsoLikeStoreAdapter.ViewHolder) holder).favoriteButton.setClickable(true);
    }

    /** Locks the button while the snackbar is shown */
    @Override
    public final void onShown(Snackbar snackbar) {
        ((AlsoLikeStoreAdapter.ViewHolder) holder).favoriteButton.setClickable(false);
    }
}
