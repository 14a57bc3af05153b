package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.c_2;

import com.brivevex.app.R;
import com.brivevex.app.common.view.ScaleImageView;

/**
 * Dirty state is one long guarded by the monitor of this, and the constructor forwards views in
 * the superclass parameter order.
 */
public class ItemExchangeCoinBindingImpl extends ItemExchangeCoinBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices run 1 to 6 with no gaps, and other ids read back as 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgThumbnail, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivDateItem, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.ivItemCoin, 5);
        sViewsWithIds.put(R.id.tvCostInPoint, 6);
    }

    public ItemExchangeCoinBindingImpl(c_2 bindingComponent, View root, ScaleImageView imgThumbnail, ImageView dateIcon, AppCompatTextView tvTitle, TextView tvDate, TextView tvCostInPoint) {
        super(bindingComponent, root, imgThumbnail, dateIcon, tvTitle, tvDate, tvCostInPoint);
    }

    @Override
    public final void X0() {
        // The flag is set under the lock and a1 is called after release, never inside the monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized(this) {
            // Any nonzero value means pending.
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
