/*
 * A base adapter that also serves as the list's scroll listener. While the list flings, it raises
 * isFlinging so subclasses can build lighter rows. When the fling ends, it calls loadItemWhenIdle
 * for every child currently on screen, pairing each child with its adapter position. The adapter
 * must be registered as the AbsListView's scroll listener for any of this to happen.
 */
package vn.obranix.sdk.basic.listview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public abstract class LazyBaseAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    private int currentPosition;

    public boolean isFlinging = false;
    private boolean mIsTouching = false;

    public abstract void loadItemWhenIdle(int position, View view);

    private void loadViewWhenIdle(AbsListView absListView) {
        int childCount = absListView.getChildCount();
        currentPosition = absListView.getFirstVisiblePosition();
        for (int i = 0; i < childCount; i++) {
            // Child i on screen sits at adapter position first-visible plus i. For example, with
            // the first visible position at 12 and 4 children, positions 12 to 15 are reloaded.
            loadItemWhenIdle(currentPosition + i, absListView.getChildAt(i));
        }
    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mIsTouching) {
            currentPosition = firstVisibleItem;
        }
    }

    public void onScrollStateChanged(AbsListView absListView, int i) {
        // 2 is SCROLL_STATE_FLING
        if (2 == i) {
            isFlinging = true;
            mIsTouching = true;
        } else {
            isFlinging = false;
            // mIsTouching is set only when a fling starts, so a scroll that settles without
            // flinging never triggers the idle reload.
            if (mIsTouching) {
                mIsTouching = false;
                loadViewWhenIdle(absListView);
            }
        }
    }
}
