package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.c_2;

import com.brivevex.app.R;

public class DialogShowBarcodeWaonBindingImpl extends DialogShowBarcodeWaonBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Only touched inside synchronized(this) in this class. New accesses should take the same
     * lock.
     */
    public long mDirtyFlags;
    static {
        // Indices 1 to 6. An unmapped id yields SparseIntArray.get's default of 0, which no entry
        // uses.
        sViewIdMap.put(R.id.tvContent, 1);
        sViewIdMap.put(R.id.btMembershipCode, 2);
        sViewIdMap.put(R.id.btVoucherCode, 3);
        sViewIdMap.put(R.id.imgBarcode, 4);
        sViewIdMap.put(R.id.tvCode, 5);
        sViewIdMap.put(R.id.btCopy, 6);
    }
    
    
    public DialogShowBarcodeWaonBindingImpl(c_2 component, View root
            , AppCompatImageView closeImageView, TextView membershipTextView, TextView voucherTextView
            , AppCompatImageView barcodeImageView, TextView codeTextView) {
        super(component, root, closeImageView, membershipTextView, voucherTextView, barcodeImageView, codeTextView);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // a1() is called after the lock is released and the flag is set.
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
