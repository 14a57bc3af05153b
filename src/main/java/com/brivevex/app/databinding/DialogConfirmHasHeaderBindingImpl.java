package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;

import com.brivevex.app.R;

public class DialogConfirmHasHeaderBindingImpl extends DialogConfirmHasHeaderBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * This field is only touched inside synchronized(this) in this class. New code that reads or
     * writes it should take the same lock.
     */
    public long mDirtyFlags;
    static {
        // Indices run 1 to 9, with one distinct index per id. SparseIntArray.get yields 0 for an
        // absent key, so starting at 1 keeps that case distinguishable.
        sViewIdMap.put(R.id.btnClose, 1);
        sViewIdMap.put(R.id.viewHeader, 2);
        sViewIdMap.put(R.id.tvTitle, 3);
        sViewIdMap.put(R.id.tvContent, 4);
        sViewIdMap.put(R.id.buttonOK, 5);
        sViewIdMap.put(R.id.buttonContainer, 6);
        sViewIdMap.put(R.id.buttonLeft, 7);
        sViewIdMap.put(R.id.buttonRight, 8);
        sViewIdMap.put(R.id.imgRedeemState, 9);
    }
    
    
    public DialogConfirmHasHeaderBindingImpl(c_2 component, View root
            , ImageView closeImageView, TextView titleTextView, TextView contentTextView
            , ImageView iconImageView, TextView confirmTextView, TextView cancelTextView
            , View headerView) {
        super(component, root, closeImageView, titleTextView, contentTextView, iconImageView, confirmTextView,
                cancelTextView, headerView);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // a1() runs after the lock is released, with the flag already set.
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    public final void S0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
