package com.klinker.android.sliding;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A {@link ScrollView} extension shutdown all touch gestures and abilities.
 */
public class TouchlessScrollView extends ScrollView {

    public TouchlessScrollView(Context context) {
        this(context, null);
    }
    public TouchlessScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TouchlessScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Never intercepts, so child views still receive their touches.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Leaves the event unconsumed, so it returns to the parent and gestures never scroll this
     * view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * These overrides are final, so subclasses cannot re-enable touch or change the saved scroll
     * state.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        // Fudge the scrollY in order to return a non-scrolled
        // Parcelable representation.
        int scrollY = getScrollY();
        setScrollY(0);

        // Obtain the base Parcelable.
        Parcelable parcelable = super.onSaveInstanceState();

        // Restore the scrollY now we have saved the state
        setScrollY(scrollY);

        // Return base parcelable.
        return parcelable;
    }
}
