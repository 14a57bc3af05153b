package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.c_2;

import com.brivevex.app.R;

public class DialogFacilityMembershipNoticeBindingImpl extends DialogFacilityMembershipNoticeBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Accessed only under synchronized(this) in this class. New accesses need the same lock.
     */
    public long mDirtyFlags;
    static {
        // Indices 1 to 4. SparseIntArray.get's default of 0 therefore always means "not mapped".
        sViewIdMap.put(R.id.tvTitle, 1);
        sViewIdMap.put(R.id.tvContent, 2);
        sViewIdMap.put(R.id.buttonOK, 3);
        sViewIdMap.put(R.id.btnCancel, 4);
    }
    
    
    public DialogFacilityMembershipNoticeBindingImpl(c_2 component, View root
            , Button okButton, Button cancelButton, TextView titleTextView, TextView contentTextView) {
        super(component, root, okButton, cancelButton, titleTextView, contentTextView);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Runs after the flag is set and the lock is released.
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
