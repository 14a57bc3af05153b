// Stand-in for slidinguppanel (com.sothree.slidinguppanel): the served 3.4.0 AAR is built on
// android.support v4 (ViewDragHelper) that the AndroidX class path does not hold. A frame whose
// last child is the panel: collapsed it shows its top 68dp at the bottom, anchored half of it,
// expanded all of it, hidden none; the other children fill the frame behind it.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {
    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    private PanelState state = PanelState.COLLAPSED;
    private final int collapsedHeight;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedHeight = (int) (68 * context.getResources().getDisplayMetrics().density);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        }
        this.state = state;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) {
            return;
        }
        View panel = getChildAt(getChildCount() - 1);
        int height = bottom - top;
        int panelHeight = panel.getMeasuredHeight();
        int visible;
        switch (state) {
            case EXPANDED:
                visible = panelHeight;
                break;
            case ANCHORED:
                visible = panelHeight / 2;
                break;
            case HIDDEN:
                visible = 0;
                break;
            default:
                visible = Math.min(collapsedHeight, panelHeight);
        }
        int panelTop = height - visible;
        panel.layout(0, panelTop, right - left, panelTop + panelHeight);
    }
}
