// Stand-in for stickyheaders (org.zakariya.stickyheaders), which the registry does not serve: lays
// a SectioningAdapter's rows out in one vertical scrolling column (headers scroll with their rows).
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderLayoutManager extends RecyclerView.LayoutManager {
    private int scrollOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * Rows are placed from position 0 downward by a pixel offset, so a change in the heights of
     * rows above the screen shifts what is shown. The library anchors on the first visible adapter
     * position and its top instead.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int top = getPaddingTop() - scrollOffset;
        int bottomLimit = getHeight() - getPaddingBottom();
        for (int i = 0; i < state.getItemCount() && top < bottomLimit; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int height = getDecoratedMeasuredHeight(view);
            if (top + height <= getPaddingTop()) {
                removeAndRecycleView(view, recycler);
            } else {
                layoutDecoratedWithMargins(view, getPaddingLeft(), top, getWidth() - getPaddingRight(), top + height);
            }
            top += height;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int before = scrollOffset;
        scrollOffset = Math.max(0, scrollOffset + dy);
        onLayoutChildren(recycler, state);
        if (getChildCount() > 0 && dy > 0) {
            View last = getChildAt(getChildCount() - 1);
            int lastPosition = getPosition(last);
            if (lastPosition == state.getItemCount() - 1 && getDecoratedBottom(last) < getHeight() - getPaddingBottom()) {
                scrollOffset -= (getHeight() - getPaddingBottom()) - getDecoratedBottom(last);
                scrollOffset = Math.max(before, Math.max(0, scrollOffset));
                onLayoutChildren(recycler, state);
            }
        }
        return scrollOffset - before;
    }
}
