package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;

import com.brivevex.app.R;

public class ItemSurveyBindingImpl extends ItemSurveyBinding {

    /**
     * The map also lists tvDescription, but the constructor takes only the banner and the title,
     * so that view has no field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
    }

    public ItemSurveyBindingImpl(c_2 bindingComponent, View root, ImageView ivSurveyBanner,
            TextView tvSurveyTitle) {
        super(bindingComponent, root, ivSurveyBanner, tvSurveyTitle);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                // Sets the single dirty bit that V0 checks.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
