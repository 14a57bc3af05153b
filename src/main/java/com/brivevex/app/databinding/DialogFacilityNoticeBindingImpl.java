package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;

import com.brivevex.app.R;

public class DialogFacilityNoticeBindingImpl extends DialogFacilityNoticeBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Read and written only inside synchronized(this) here. Keep any new access inside that lock.
     */
    public long mDirtyFlags;
    static {
        // Indices 1 to 5, all distinct. A 0 from SparseIntArray.get means the id has no entry.
        sViewIdMap.put(R.id.btnClose, 1);
        sViewIdMap.put(R.id.imgRedeemState, 2);
        sViewIdMap.put(R.id.tvTitle, 3);
        sViewIdMap.put(R.id.tvContent, 4);
        sViewIdMap.put(R.id.buttonOK, 5);
    }
    
    
    public DialogFacilityNoticeBindingImpl(c_2 component, View root
            , ImageView closeImageView, Button okButton, ImageView imageView
            , TextView titleTextView, TextView contentTextView) {
        super(component, root, closeImageView, okButton, imageView, titleTextView, contentTextView);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // a1() is called outside the lock, after the flag is set.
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
