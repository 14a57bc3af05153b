package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.c_2;

import com.brivevex.app.R;

public class VocTicketGuestInfoViewBindingImpl extends VocTicketGuestInfoViewBinding {

    /**
     * Maps eight ids to 1 to 8 for the name, phone and email rows. Only name and phone have an
     * error view id here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * In this class it only ever holds 0 or 1, and every access happens under the instance lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleName, 1);
        sparseIntArray.put(R.id.edtName, 2);
        sparseIntArray.put(R.id.tvErrorName, 3);
        sparseIntArray.put(R.id.titlePhoneNumber, 4);
        sparseIntArray.put(R.id.edtPhoneNumber, 5);
        sparseIntArray.put(R.id.tvErrorPhone, 6);
        sparseIntArray.put(R.id.titleEmail, 7);
        sparseIntArray.put(R.id.edtEmail, 8);
    }

    /**
     * Arguments are grouped as edits, then titles, then errors, with email first. The phone error
     * slot accepts any TextView, while the name error slot needs an AppCompatTextView.
     */
    public VocTicketGuestInfoViewBindingImpl(c_2 component, View view, AppCompatEditText emailEdit, AppCompatEditText nameEdit, AppCompatEditText phoneNumberEdit, AppCompatTextView emailTitle, AppCompatTextView nameTitle, AppCompatTextView phoneNumberTitle, TextView phoneErrorView, AppCompatTextView nameErrorView) {
        super(component, view, emailEdit, nameEdit, phoneNumberEdit, emailTitle, nameTitle, phoneNumberTitle, phoneErrorView, nameErrorView);
    }

    // Clears the dirty flags.
    @Override
    public final void S0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any flag is still dirty.
    @Override
    public final boolean V0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public final void X0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the synchronized block, so the lock is not held during this call.
        a1();
    }
}
