package com.brivevex.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.j_2;

public class FragmentLookUpParkingBindingImpl extends FragmentLookUpParkingBinding  {


    /**
     * Nonzero from the start, so V0 reports true until S0 runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentLookUpParkingBindingImpl(View root) {
        // There is no id map, so the only slot is 0, read below as the root layout.
        this(root, j_2.Z0(root, 1, null, null));
    }

    private FragmentLookUpParkingBindingImpl(View root, Object[] bindings) {
        super(root, 0, null);
        ConstraintLayout cons = (ConstraintLayout) bindings[0];
        cons.setTag(null);
        c1(root);
        X0();
    }


    @Override
    public final void X0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void S0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
