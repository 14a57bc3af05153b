package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.c_2;

import com.brivevex.app.R;

public class ItemMemberMygroupChallengeBindingImpl extends ItemMemberMygroupChallengeBinding {

    /**
     * The index order is tvRankNumber, tvRankName, tvRankStep, which differs from the
     * constructor's parameter order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRankNumber, 1);
        sViewsWithIds.put(R.id.tvRankName, 2);
        sViewsWithIds.put(R.id.tvRankStep, 3);
    }

    public ItemMemberMygroupChallengeBindingImpl(c_2 bindingComponent, View root, TextView
            tvRankName, TextView tvRankNumber, TextView tvRankStep) {
        super(bindingComponent, root, tvRankName, tvRankNumber, tvRankStep);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                // Marks the binding dirty, so V0 reports pending work until S0 runs.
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

    @Override
    public final void S0() {
        // No variables are bound here, so S0 only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
