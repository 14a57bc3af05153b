package com.brivevex.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.c_2;

/**
 * Has no view-id table; the only view is the one passed in. dirtyFlags starts at 0, so V0 is false
 * until X0 sets it to 1.
 */
public class ActivityScanPersonalIdBindingImpl extends ActivityScanPersonalIdBinding  {

    public long dirtyFlags;

    public ActivityScanPersonalIdBindingImpl(c_2 bindingComponent, View view, ConstraintLayout rootLayout) {
        super(bindingComponent, view, rootLayout);
    }

    @Override
    public final void S0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean V0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void X0() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        a1();
    }
}
