package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.c_2;

import com.brivevex.app.R;

public class DialogConfirmStayLoggedInBindingImpl extends DialogConfirmStayLoggedInBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * All accesses shown are under the instance lock. Keep it that way for any new reads or
     * writes.
     */
    public long mDirtyFlags;
    static {
        // Indices 1 to 4. A lookup result of 0 from SparseIntArray.get can only mean the id is
        // unmapped.
        sViewIdMap.put(R.id.tvContent, 1);
        sViewIdMap.put(R.id.buttonOK, 2);
        sViewIdMap.put(R.id.btnCancel, 3);
        sViewIdMap.put(R.id.imgRedeemState, 4);
    }
    
    
    public DialogConfirmStayLoggedInBindingImpl(c_2 component, View root
            , Button confirmButton, Button cancelButton) {
        super(component, root, confirmButton, cancelButton);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Called after the synchronized block, once the flag is set.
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
