package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.c_2;

import com.brivevex.app.R;

public class DialogInputPhoneNumberBindingImpl extends DialogInputPhoneNumberBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Every access in this class is synchronized on the instance. Preserve that for new reads or
     * writes.
     */
    public long mDirtyFlags;
    static {
        // Indices 1 to 6 with no gaps. Since SparseIntArray.get returns 0 when absent, 0 never
        // names a view.
        sViewIdMap.put(R.id.ivLogo, 1);
        sViewIdMap.put(R.id.tvTitle, 2);
        sViewIdMap.put(R.id.tvPhoneLabel, 3);
        sViewIdMap.put(R.id.edPhoneNumber, 4);
        sViewIdMap.put(R.id.tvMessage, 5);
        sViewIdMap.put(R.id.btnSave, 6);
    }
    
    
    public DialogInputPhoneNumberBindingImpl(c_2 component, View root
            , Button saveButton, EditText phoneEditText, TextView messageTextView) {
        super(component, root, saveButton, phoneEditText, messageTextView);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // The flag is set first, then a1() runs without the lock held.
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
