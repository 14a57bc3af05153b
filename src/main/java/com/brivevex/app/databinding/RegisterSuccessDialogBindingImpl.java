/*
 * Maps a register-success dialog's icon, title, action, message and extra text into a six-slot
 * array. It passes them to a superclass constructor that takes the root first and the component
 * last. No variables exist, so setVariable and onFieldChange do nothing, and executeBindings only
 * clears the dirty flag.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of register_success_dialog.xml; the layout declares no variables. */
public class RegisterSuccessDialogBindingImpl extends RegisterSuccessDialogBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.icon, 1);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.action, 5);
        viewIds.put(R.id.message, 4);
        // Slot order is icon 1, extra text 2, title 3, message 4 and action 5. The constructor
        // reads slots 1, 3, 5, 4, 2 to match its parameter list.
        viewIds.put(R.id.extraText, 2);
    }

    private long mDirtyFlags = -1L;

    public RegisterSuccessDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private RegisterSuccessDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], bindingComponent);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the root already refers to this binding when the rebind is
        // requested.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
