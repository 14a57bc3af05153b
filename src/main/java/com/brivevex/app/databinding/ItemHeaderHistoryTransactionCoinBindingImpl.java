package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.c_2;

/**
 * Builds no id table and keeps only the dirty flag, guarded by the monitor of this.
 */
public class ItemHeaderHistoryTransactionCoinBindingImpl extends ItemHeaderHistoryTransactionCoinBinding  {

    public ItemHeaderHistoryTransactionCoinBindingImpl(c_2 bindingComponent, View root, AppCompatTextView tvTitle) {
        super(bindingComponent, root, tvTitle);
    }

    @Override
    public final void X0() {
        // Sets bit 0x1 under the lock, then calls a1 outside it, so a1 never holds this monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the pending-binding flags
    @Override
    public final void S0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
