package com.brivevex.app.ui.base.swipe_back;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A fragment whose view can be wrapped so that an edge swipe closes it. */
public class SwipeBackFragment extends Fragment {

    private SwipeBackLayout swipeBackLayout;

    private SwipeBackLayout.EdgeLevel edgeLevel = SwipeBackLayout.EdgeLevel.MIN;

    /** Returns the view wrapped in a SwipeBackLayout. */
    public View attachToSwipeBack(View view) {
        swipeBackLayout = new SwipeBackLayout(requireContext());
        swipeBackLayout.attachToFragment(this, view);
        swipeBackLayout.setEdgeLevel(edgeLevel);
        return swipeBackLayout;
    }

    /** The layout of the current view, or null when the view is not wrapped. */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel level) {
        edgeLevel = level;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEdgeLevel(level);
        }
    }

    public void setSwipeBackEnable(boolean enable) {
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(enable);
        }
    }
}
