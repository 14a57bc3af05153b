package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.c_2;

import com.brivevex.app.R;

/**
 * Tracks pending work for the vehicle colour item with one flag word under this instance's lock.
 */
public class ItemVehicleColorBindingImpl extends ItemVehicleColorBinding {

    // View ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Only two entries, at indices 1 and 2. colorContainer has no index in this table.
        sViewsWithIds.put(R.id.imageViewCheck, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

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
            // Setting 1 makes V0 return true until S0 clears the flag.
            mDirtyFlags = 1L;
        }
        // Called after the lock is dropped, so it never runs while holding this monitor.
        a1();
    }

    public ItemVehicleColorBindingImpl(c_2 bindingComponent, View root_, AppCompatImageView imageViewCheck,
            LinearLayout colorContainer, TextView textView) {
        super(bindingComponent, root_, imageViewCheck, colorContainer, textView);
    }
}
