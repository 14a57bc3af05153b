/*
 * Finds the phone-number dialog's views by id in one pass over the inflated tree and passes three
 * of them up to the parent's fields. There are no variables or observed fields, so the rebind
 * cycle is one dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings
 * clears, always under synchronized(this).
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class DialogInputPhoneNumberBindingImpl extends DialogInputPhoneNumberBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Zero means no rebind is pending; nonzero means one is.
     */
    public long mDirtyFlags;
    static {
        // Slot 0 is the root, so the six ids fill slots 1 to 6.
        sViewIdMap.put(R.id.ivLogo, 1);
        sViewIdMap.put(R.id.tvTitle, 2);
        sViewIdMap.put(R.id.tvPhoneLabel, 3);
        // The edPhoneNumber id lands in slot 4, which becomes phoneEditText in the private
        // constructor.
        sViewIdMap.put(R.id.edPhoneNumber, 4);
        sViewIdMap.put(R.id.tvMessage, 5);
        sViewIdMap.put(R.id.btnSave, 6);
    }
    
    
    public DialogInputPhoneNumberBindingImpl(DataBindingComponent component, View root
            , Button saveButton, EditText phoneEditText, TextView messageTextView) {
        super(component, root, saveButton, phoneEditText, messageTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // The flag is set first, then requestRebind() runs without the lock held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings() first clears the flag.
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

    public DialogInputPhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 7: the root in slot 0 plus the six ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIdMap));
    }

    private DialogInputPhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 4 and 5 become saveButton, phoneEditText and messageTextView, matching btnSave,
        // edPhoneNumber and tvMessage in sViewIdMap.
        this(bindingComponent,
            root,
            (android.widget.Button) bindings[6],
            (android.widget.EditText) bindings[4],
            (android.widget.TextView) bindings[5]);
        // Marks the binding dirty at once; invalidateAll() below sets the flag to 1.
        mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root for lookup from the view; the line before requires a
        // FrameLayout root and clears its tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never calls for a rebind.
        return false;
    }
}
