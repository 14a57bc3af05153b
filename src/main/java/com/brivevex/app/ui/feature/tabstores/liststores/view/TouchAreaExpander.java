/*
 * A Runnable, posted to a view, that widens a favorite button's hit rectangle and installs the
 * result as that view's TouchDelegate, so taps near the button reach it. Type 0 reads the button
 * from an AlsoLikeStoreAdapter.ViewHolder and every other type reads it from a
 * StoreListAdapter.StoreViewHolder. The holder must match the type, or the cast fails when the
 * Runnable runs.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 Enlarges the touch area of a view holder's favorite button by 30 pixels on each side.
 */
@SuppressWarnings("Convert2Lambda")
public final class TouchAreaExpander implements Runnable {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final View view;

    /**
     * view must be the button's parent, because getHitRect reports bounds in the parent's
     * coordinates and the delegate is installed on view.
     */
    public TouchAreaExpander(RecyclerView.ViewHolder holder, View view, int type) {

        this.type = type;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {

        switch (type) {
            case 0: {
                AlsoLikeStoreAdapter.ViewHolder vh = (AlsoLikeStoreAdapter.ViewHolder) holder;

                Rect favoritesBtnHitRect = new Rect();
                View favoriteButton = vh.favoriteButton;
                // Before layout the bounds are all zero, which is why this runs from a posted
                // Runnable; a button at 0,0 to 40,40 becomes -30,-30 to 70,70.
                favoriteButton.getHitRect(favoritesBtnHitRect);
                favoritesBtnHitRect.top -= 30;
                favoritesBtnHitRect.left -= 30;
                favoritesBtnHitRect.bottom += 30;
                favoritesBtnHitRect.right += 30;

                view.setTouchDelegate(new TouchDelegate(favoritesBtnHitRect, favoriteButton));
                break;
            }
            default: {
                StoreListAdapter.StoreViewHolder vh = (StoreListAdapter.StoreViewHolder) holder;

                Rect favoritesBtnHitRect = new Rect();
                vh.favoriteButton.getHitRect(favoritesBtnHitRect);
                favoritesBtnHitRect.top -= 30;
                favoritesBtnHitRect.left -= 30;
                favoritesBtnHitRect.bottom += 30;
                favoritesBtnHitRect.right += 30;

                // A view holds only one TouchDelegate, so this replaces any delegate already set
                // on view.
                view.setTouchDelegate(new TouchDelegate(favoritesBtnHitRect, vh.favoriteButton));
                break;
            }
        }
    }
}
