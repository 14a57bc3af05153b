package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.c_2;

import com.brivevex.app.R;

/**
 * Has no include, so its flag handling covers only this binding. Flags start at 0 until X0 runs.
 */
public class FragmentParkingRegisterGuideBindingImpl extends FragmentParkingRegisterGuideBinding {

    public static final SparseIntArray viewIdsWithIndex = new SparseIntArray();

    // Non-zero marks the bindings as dirty.
    public long dirtyFlags;

    static {
        // webView and btnClose are indexed as slots 1 and 2, but neither is kept as a field.
        viewIdsWithIndex.put(R.id.webView, 1);
        viewIdsWithIndex.put(R.id.btnClose, 2);
    }

    @Override
    public final void S0()
    {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean V0()
    {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Marks dirty under the lock before a1 runs.
     */
    @Override
    public final void X0()
    {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        a1();
    }

    public FragmentParkingRegisterGuideBindingImpl(c_2 parent, View v, FrameLayout webContainer) {
        super(parent, v, webContainer);
    }
}
