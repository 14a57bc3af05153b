/*
 * A LinearLayout subclass that adds no layout or drawing logic of its own: its three constructors
 * forward to LinearLayout's, and onLayout is declared final so subclasses keep LinearLayout's
 * placement of the children.
 */
package com.brivevex.app.ui.feature.bustracking.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class BusScheduleView extends LinearLayout {

    public BusScheduleView(Context context) {
        super(context);
    }

    public BusScheduleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BusScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This override delegates to LinearLayout, which positions the children.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
