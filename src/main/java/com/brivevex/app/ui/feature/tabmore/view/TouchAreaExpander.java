/*
 * Widens the touch area of a row's thumbnail by 30 pixels on each side. It is posted to the
 * thumbnail's parent so that it runs after layout, when the hit rectangle is known. It then
 * installs a TouchDelegate on that parent, which replaces any delegate the parent had before.
 */
package com.brivevex.app.ui.feature.tabmore.view;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaExpander implements Runnable {
    public final FavouriteStoreAdapter.ViewHolder holder;
    public final View parentView;
    private static final int THRESHOLD = 30;

    public TouchAreaExpander(FavouriteStoreAdapter.ViewHolder holder, View parentView) {
        this.holder = holder;
        this.parentView = parentView;
    }

    @Override
    public void run() {
        final Rect boundary = new Rect();
        this.holder.thumbnail.getHitRect(boundary);
        // getHitRect gives the rectangle in the parent's coordinates and in pixels, so the margin
        // is 30 px and does not scale with screen density.
        boundary.top -= THRESHOLD;
        boundary.left -= THRESHOLD;
        boundary.bottom += THRESHOLD;
        boundary.right += THRESHOLD;
        TouchDelegate touchDelegate = new TouchDelegate(boundary, holder.thumbnail);
        parentView.setTouchDelegate(touchDelegate);
    }
}
