package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Unlike the other Impl classes here, this one has no sViewsWithIds table. Only the dirty flag is
 * kept.
 */
public class LayoutContainerSmartParkingBindingImpl extends LayoutContainerSmartParkingBinding {

    public long mDirtyFlags;

    // Clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only value stored besides 0, and any nonzero value counts as pending.
            mDirtyFlags = 1L;
        }
        // Runs outside the synchronized block, so the lock is released first.
        requestRebind();
    }

    public LayoutContainerSmartParkingBindingImpl(DataBindingComponent bindingComponent, View root_, FrameLayout containerFrame) {
        super(bindingComponent, root_, containerFrame);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout's only bound view is its root, so no id map is needed. */
    public LayoutContainerSmartParkingBindingImpl(View root) {
        this(null, root, (FrameLayout) root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
