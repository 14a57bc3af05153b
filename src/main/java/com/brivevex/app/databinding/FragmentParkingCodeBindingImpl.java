package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.c_2;

import com.brivevex.app.R;

public class FragmentParkingCodeBindingImpl extends FragmentParkingCodeBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContainer, 1);
        sViewsWithIds.put(R.id.tvHintFirst, 2);
        sViewsWithIds.put(R.id.tvHintSecond, 3);
        sViewsWithIds.put(R.id.etFirstCode, 4);
        sViewsWithIds.put(R.id.etSecondCode, 5);
        sViewsWithIds.put(R.id.etThirdCode, 6);
        sViewsWithIds.put(R.id.etFourCode, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
    }

    /**
     * Starts at 0, and the constructor does not call X0, so V0 returns false until X0 runs.
     */
    public long mDirtyFlags;

    /**
     * All views come from the caller. Only the four code fields, the scroll container and the
     * first hint are forwarded. tvHintSecond and guideline4 get no field here.
     */
    public FragmentParkingCodeBindingImpl(c_2 local,  View root, EditText etFirstCode, EditText etSecondCode, EditText etThirdCode, EditText etFourCode, ScrollView layoutContainer, TextView tvHintFirst) {
        super(local, root, etFirstCode, etSecondCode, etThirdCode, etFourCode, layoutContainer, tvHintFirst);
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
