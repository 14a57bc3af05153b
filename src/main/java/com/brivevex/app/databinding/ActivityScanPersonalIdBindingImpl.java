package com.brivevex.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Has no view-id table; the only view is the one passed in. dirtyFlags starts at 0, so hasPendingBindings is false
 * until invalidateAll sets it to 1.
 */
public class ActivityScanPersonalIdBindingImpl extends ActivityScanPersonalIdBinding  {

    public long dirtyFlags;

    public ActivityScanPersonalIdBindingImpl(DataBindingComponent bindingComponent, View view, ConstraintLayout rootLayout) {
        super(bindingComponent, view, rootLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public ActivityScanPersonalIdBindingImpl(View root) {
        this(null, root, (ConstraintLayout) root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
