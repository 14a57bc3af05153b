/*
 * Fills the guest info binding from an inflated tree: the static table gives eight ids the slots 1
 * to 8, mapBindings collects them with the root LinearLayout at slot 0, and the private
 * constructor passes each slot to the superclass in its parameter order. The binding declares no
 * variables, so executeBindings writes no views and only clears mDirtyFlags, which invalidateAll
 * sets to 1 before asking for a rebind.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class VocTicketGuestInfoViewBindingImpl extends VocTicketGuestInfoViewBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a pass is pending; the three binding methods below read and write it under
     * this object's lock.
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

    public VocTicketGuestInfoViewBindingImpl(DataBindingComponent component, View view, AppCompatEditText emailEdit, AppCompatEditText nameEdit, AppCompatEditText phoneNumberEdit, AppCompatTextView emailTitle, AppCompatTextView nameTitle, AppCompatTextView phoneNumberTitle, TextView phoneErrorView, AppCompatTextView nameErrorView) {
        super(component, view, emailEdit, nameEdit, phoneNumberEdit, emailTitle, nameTitle, phoneNumberTitle, phoneErrorView, nameErrorView);
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is what lets hasPendingBindings return false after the pass.
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any flag is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public VocTicketGuestInfoViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots are the eight ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private VocTicketGuestInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go by id, not position: email edit 8, name edit 2, phone edit 5, email title 7,
        // name title 1, phone title 4, then slot 3 (tvErrorName) as the eighth view argument and
        // slot 6 (tvErrorPhone) as the ninth.
        this(bindingComponent,
            root,
            (androidx.appcompat.widget.AppCompatEditText) bindings[8],
            (androidx.appcompat.widget.AppCompatEditText) bindings[2],
            (androidx.appcompat.widget.AppCompatEditText) bindings[5],
            (androidx.appcompat.widget.AppCompatTextView) bindings[7],
            (androidx.appcompat.widget.AppCompatTextView) bindings[1],
            (androidx.appcompat.widget.AppCompatTextView) bindings[4],
            (android.widget.TextView) bindings[3],
            (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        // All bits are set here; invalidateAll below replaces this with 1 and requests the first
        // pass.
        mDirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
