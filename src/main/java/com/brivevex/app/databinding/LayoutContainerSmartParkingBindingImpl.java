package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.c_2;

/**
 * Unlike the other Impl classes here, this one has no sViewsWithIds table. Only the dirty flag is
 * kept.
 */
public class LayoutContainerSmartParkingBindingImpl extends LayoutContainerSmartParkingBinding {

    public long mDirtyFlags;

    // Clears the dirty flags
    @Override
    public final void S0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending
    @Override
    public final boolean V0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind
    @Override
    public final void X0() {
        synchronized (this) {
            // 1 is the only value stored besides 0, and any nonzero value counts as pending.
            mDirtyFlags = 1L;
        }
        // Runs outside the synchronized block, so the lock is released first.
        a1();
    }

    public LayoutContainerSmartParkingBindingImpl(c_2 bindingComponent, View root_, FrameLayout containerFrame) {
        super(bindingComponent, root_, containerFrame);
    }
}
