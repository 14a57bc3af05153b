package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.c_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

/**
 * Dirty state is one long guarded by the monitor of this, as in the other binding implementations.
 */
public class FragmentSubToolkitBindingImpl extends FragmentSubToolkitBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices run 1 to 6 with no gaps, and an id not put here reads back as 0 from
        // SparseIntArray.get.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewHeader, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.toolbarLifeStyle, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.layIndicator, 5);
        sViewsWithIds.put(R.id.rvGame, 6);
    }

    public FragmentSubToolkitBindingImpl(c_2 bindingComponent, View root, LinearLayout layIndicator, RecyclerView rvGame, LifeStyleToolbar toolbarLifeStyle, View viewHeader, ViewPager2 viewPager) {
        super(bindingComponent, root, layIndicator, rvGame, toolbarLifeStyle, viewHeader, viewPager);
    }

    @Override
    public final void X0() {
        // The flag is set under the lock and a1 is called outside it, so a1 never runs while
        // holding this monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized(this) {
            // The pending test is nonzero, not equality with 0x1.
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
