/*
 * Wraps one fragment view so that a ViewDragHelper can drag it sideways from an enabled screen
 * edge. The callback records which allowed edge was touched, captures only the content, and keeps
 * it on that edge's side. On release the view either settles off screen while the fragment's back
 * stack entry is popped, or slides back. computeScroll advances the settle animation frame by
 * frame, and the width of the edge band is written into the helper by reflection.
 */
package com.brivevex.app.ui.base.swipe_back;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;

/**
 * Wraps a fragment's view so that dragging it from the screen edge past a third of its width
 * closes the fragment, as Back would.
 */
public class SwipeBackLayout extends FrameLayout {

    /** How wide the touch band along the edge is. */
    public enum EdgeLevel {
        MAX, MIN, MED
    }

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;

    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;

    /**
     * For a 1080 px wide layout, the view must be dragged more than 360 px to close.
     */
    private static final float CLOSE_FRACTION = 1f / 3f;

    private final ViewDragHelper dragHelper;

    private Fragment fragment;

    private View content;

    private int edgeOrientation = EDGE_LEFT;

    private boolean enabled = true;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Until setEdgeOrientation is called, only the left edge starts a swipe.
        dragHelper.setEdgeTrackingEnabled(edgeOrientation);
    }

    /** Which edges start a swipe: EDGE_LEFT, EDGE_RIGHT or both (3). */
    public void setEdgeOrientation(int orientation) {
        edgeOrientation = orientation;
        dragHelper.setEdgeTrackingEnabled(orientation);
    }

    public void setEdgeLevel(EdgeLevel level) {
        // Sizes come from the display width, not from this layout's width.
        float density = getResources().getDisplayMetrics().density;
        int width = getResources().getDisplayMetrics().widthPixels;
        switch (level) {
            case MAX:
                setEdgeSize(width);
                break;
            case MED:
                setEdgeSize(width / 2);
                break;
            default:
                // MIN, and any other level, is 20 dp: at density 3 that is 60 px.
                setEdgeSize((int) (20 * density));
                break;
        }
    }

    private void setEdgeSize(int size) {
        try {
            // The band width lives in a private helper field; if the lookup fails, the helper's
            // own default edge size stays.
            java.lang.reflect.Field field = ViewDragHelper.class.getDeclaredField("mEdgeSize");
            field.setAccessible(true);
            field.setInt(dragHelper, size);
        } catch (ReflectiveOperationException e) {
            // keeps the helper's default edge size
        }
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    /** Puts the fragment's view inside this layout. */
    public void attachToFragment(Fragment fragment, View view) {
        this.fragment = fragment;
        this.content = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled the layout never intercepts, so the children get every touch.
        return enabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees the whole
        // drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the released view one step toward its target, and
        // postInvalidateOnAnimation asks for the next frame.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private void close() {
        if (fragment != null && fragment.isAdded()) {
            // Pops from the manager that holds this fragment, as Back would; it does nothing once
            // the fragment is detached.
            fragment.getParentFragmentManager().popBackStack();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        private int edge;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == content && edge != 0;
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            // Only edges that were enabled count: with edgeOrientation EDGE_LEFT (1), a right-edge
            // touch (2) gives 1 & 2 = 0, and tryCaptureView refuses.
            edge = edgeFlags & edgeOrientation;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if ((edge & EDGE_LEFT) != 0) {
                // A left-edge drag moves the view only between 0 and the full width; any other
                // drag moves it between minus the width and 0.
                return Math.max(0, Math.min(left, getWidth()));
            }
            return Math.min(0, Math.max(left, -getWidth()));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range marks the view as draggable sideways for the helper.
            return getWidth();
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            // Fling speed plays no part. With width 1080, left 400 closes and settles at 1080;
            // left 300 slides back to 0.
            boolean close = Math.abs(child.getLeft()) > getWidth() * CLOSE_FRACTION;
            if (close) {
                int target = child.getLeft() > 0 ? getWidth() : -getWidth();
                dragHelper.settleCapturedViewAt(target, 0);
                close();
            } else {
                dragHelper.settleCapturedViewAt(0, 0);
            }
            // Cleared so that the next gesture needs a fresh edge touch before it can capture the
            // view.
            edge = 0;
            invalidate();
        }
    }
}
