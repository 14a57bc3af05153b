package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Builds no id table and keeps only the dirty flag, guarded by the monitor of this.
 */
public class ItemHeaderHistoryTransactionCoinBindingImpl extends ItemHeaderHistoryTransactionCoinBinding  {

    public ItemHeaderHistoryTransactionCoinBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView tvTitle) {
        super(bindingComponent, root, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        // Sets bit 0x1 under the lock, then calls requestRebind outside it, so requestRebind never holds this monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the pending-binding flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout's only bound view is its root, so no id map is needed. */
    public ItemHeaderHistoryTransactionCoinBindingImpl(View root) {
        this(null, root, (AppCompatTextView) root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
