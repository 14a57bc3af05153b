/*
 * Finds the stay-logged-in dialog's views by id in one pass over the inflated tree and passes two
 * buttons up to the parent's fields. Lacking variables and observed fields, the rebind cycle is a
 * single dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears,
 * always under synchronized(this).
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class DialogConfirmStayLoggedInBindingImpl extends DialogConfirmStayLoggedInBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Zero means no rebind is pending; nonzero means one is.
     */
    public long mDirtyFlags;
    static {
        // Slot 0 is the root, so the four ids take slots 1 to 4.
        sViewIdMap.put(R.id.tvContent, 1);
        sViewIdMap.put(R.id.buttonOK, 2);
        sViewIdMap.put(R.id.btnCancel, 3);
        sViewIdMap.put(R.id.imgRedeemState, 4);
    }
    
    
    public DialogConfirmStayLoggedInBindingImpl(DataBindingComponent component, View root
            , Button confirmButton, Button cancelButton) {
        super(component, root, confirmButton, cancelButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Runs after the lock is released, with the flag already set to 1.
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

    public DialogConfirmStayLoggedInBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 5 is the root in slot 0 plus the four ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIdMap));
    }

    private DialogConfirmStayLoggedInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (android.widget.Button) bindings[3],
            (android.widget.Button) bindings[2]);
        // Marks the binding dirty at once; invalidateAll() below keeps it nonzero.
        mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from the view; the line before
        // requires a FrameLayout root and clears its tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored, as there are none to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }
}
