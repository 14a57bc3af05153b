/*
 * Finds the membership-notice dialog's views by id in one pass over the inflated tree and passes
 * four of them up to the parent's fields. With no variables and no observed fields, the rebind
 * cycle is a single dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each inside synchronized(this).
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class DialogFacilityMembershipNoticeBindingImpl extends DialogFacilityMembershipNoticeBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Zero means nothing to rebind; nonzero means a rebind is pending.
     */
    public long mDirtyFlags;
    static {
        // Slot 0 is the root, so the four ids fill slots 1 to 4.
        sViewIdMap.put(R.id.tvTitle, 1);
        sViewIdMap.put(R.id.tvContent, 2);
        sViewIdMap.put(R.id.buttonOK, 3);
        sViewIdMap.put(R.id.btnCancel, 4);
    }
    
    
    public DialogFacilityMembershipNoticeBindingImpl(DataBindingComponent component, View root
            , Button okButton, Button cancelButton, TextView titleTextView, TextView contentTextView) {
        super(component, root, okButton, cancelButton, titleTextView, contentTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Runs outside the lock, after the flag has been set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings() first runs.
            return mDirtyFlags != 0;
        }
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public DialogFacilityMembershipNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5: the root in slot 0 and the four ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIdMap));
    }

    private DialogFacilityMembershipNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the numbers in sViewIdMap, so the two must be changed together.
        this(bindingComponent,
            root,
            (android.widget.Button) bindings[4],
            (android.widget.Button) bindings[3],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[1]);
        // Marks the binding dirty before invalidateAll() below sets the flag to 1.
        mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from the view; the line before
        // requires a FrameLayout root and clears its tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing asks for a rebind here.
        return false;
    }
}
