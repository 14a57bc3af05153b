/*
 * Creates the concrete binding for a dialog with cancel and OK buttons and one voucher input
 * field. mapBindings fills an 8-slot array, and slots 6, 7 and 4 are cast to Button, Button and
 * EditText for the superclass. invalidateAll marks a rebind as pending, and executeBindings clears
 * it without touching any view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of dialog_input_send_voucher.xml; the layout declares no variables. */
public class DialogInputSendVoucherBindingImpl extends DialogInputSendVoucherBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cancelButton, 6);
        viewsWithIds.put(R.id.okButton, 7);
        viewsWithIds.put(R.id.voucherEditText, 4);
    }

    private long mDirtyFlags = -1L;

    public DialogInputSendVoucherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots give indices 0 to 7; slot 7, the highest used, holds okButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private DialogInputSendVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (Button) bindings[6],
              (Button) bindings[7],
              (EditText) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Ties the binding to the root view so it can be looked up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Text typed into the EditText is neither read nor written here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks a rebind as pending; 0 means none is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
