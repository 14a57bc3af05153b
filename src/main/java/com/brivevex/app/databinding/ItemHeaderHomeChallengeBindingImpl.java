package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.c_2;

import com.brivevex.app.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Pending state is mDirtyFlags, accessed here only under the monitor of this.
 */
public class ItemHeaderHomeChallengeBindingImpl extends ItemHeaderHomeChallengeBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices run 1 to 5 with no gaps, and ids not put here read as 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageSlider, 1);
        sViewsWithIds.put(R.id.tv_life_style_challenges, 2);
        sViewsWithIds.put(R.id.indicator_life_style_challenges, 3);
        sViewsWithIds.put(R.id.tv_my_challenges, 4);
        sViewsWithIds.put(R.id.indicator_my_challenges, 5);
    }

    public ItemHeaderHomeChallengeBindingImpl(c_2 bindingComponent, View root, SliderView imageSlider, View indicatorLifeStyleChallenges, View indicatorMyChallenges, TextView tvLifeStyleChallenges, TextView tvMyChallenges) {
        super(bindingComponent, root, imageSlider, indicatorLifeStyleChallenges, indicatorMyChallenges, tvLifeStyleChallenges, tvMyChallenges);
    }

    @Override
    public final void X0() {
        // The flag is set inside the lock and a1 is called after it, so a1 never holds this
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized(this) {
            // A nonzero value of any kind counts as pending.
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
