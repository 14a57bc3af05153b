/*
 * Forwards a click on one part of a review row to the adapter's fragment as a ReviewCallback call.
 * The action code fixed at construction chooses which callback method runs.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub;

import android.view.View;

public final class ReviewClickListener implements View.OnClickListener {

    public final ReviewAdapter.ReviewViewHolder holder;
    public final int action;

    public ReviewClickListener(ReviewAdapter.ReviewViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Code 0 calls itemClicked, 1 calls likeClicked, and any other value calls actionClicked.
        // A null fragment makes the click do nothing.
        switch (action) {
            case 0:
                // The position is read when the click happens, so it reflects the row's current
                // place. It can be RecyclerView.NO_POSITION (-1) during an adapter update and is
                // passed on unchanged.
                if (holder.adapter.fragment != null) {
                    ((ReviewAdapter.ReviewCallback) holder.adapter.fragment).itemClicked(holder.getAdapterPosition());
                }
                break;
            case 1:
                if (holder.adapter.fragment != null) {
                    ((ReviewAdapter.ReviewCallback) holder.adapter.fragment).likeClicked(holder.getAdapterPosition());
                }
                break;
            default:
                if (holder.adapter.fragment != null) {
                    ((ReviewAdapter.ReviewCallback) holder.adapter.fragment).actionClicked(holder.getAdapterPosition());
                }
                break;
        }
    }
}
