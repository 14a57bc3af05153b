package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;

import com.brivevex.app.R;

public class ChallengeConfirmGroupDialogBindingImpl extends ChallengeConfirmGroupDialogBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Every read and write of this field in the class happens under synchronized(this). Keep any
     * new access under the same lock.
     */
    public long mDirtyFlags;
    static {
        // Indices run 1 to 6 with no gaps. SparseIntArray.get returns 0 for an unmapped id, so 0
        // never stands for a view here.
        sViewIdMap.put(R.id.tvTitle, 1);
        sViewIdMap.put(R.id.btnDialogClose, 2);
        sViewIdMap.put(R.id.img, 3);
        sViewIdMap.put(R.id.tvContent, 4);
        sViewIdMap.put(R.id.btnCancelDialog, 5);
        sViewIdMap.put(R.id.btnOKRouteDialog, 6);
    }
    
    
    public ChallengeConfirmGroupDialogBindingImpl(c_2 component, View root
            , TextView cancelTextView, ImageView closeImageView, TextView contentTextView
            , ImageView iconImageView, TextView okTextView, TextView titleTextView) {
        super(component, root, cancelTextView, closeImageView, contentTextView, iconImageView, okTextView, titleTextView);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // The flag is set before a1() runs, and a1() is called outside the lock.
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
