package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevex.app.R;

/**
 * Dirty state lives in the public mDirtyFlags, and these overrides touch it only while holding the
 * monitor of this.
 */
public class FragmentVoucherContainerBindingImpl extends FragmentVoucherContainerBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices run 1 to 4 with no gaps, and SparseIntArray.get yields 0 for any other id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutButton, 1);
        sViewsWithIds.put(R.id.tvAMVVoucher, 2);
        sViewsWithIds.put(R.id.tvWAONVoucher, 3);
        sViewsWithIds.put(R.id.viewpagerVoucher, 4);
    }

    public FragmentVoucherContainerBindingImpl(c_2 bindingComponent, View root, LinearLayout layoutButton, TextView tvAMVVoucher, TextView tvWAONVoucher, ViewPager2 viewPagerVoucher) {
        super(bindingComponent, root, layoutButton, tvAMVVoucher, tvWAONVoucher, viewPagerVoucher);
    }

    @Override
    public final void X0() {
        // The flag is set under the lock and a1 runs after release.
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
