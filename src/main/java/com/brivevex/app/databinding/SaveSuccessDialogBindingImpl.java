/*
 * Binds a save-success dialog. The icon, title, action, message and extra text go to the
 * superclass constructor, and the cancel text view is then assigned to btnCancel here. viewIds
 * maps six ids into a seven-slot array that the constructor reads. The class has no variables and
 * tracks only a dirty flag.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of save_success_dialog.xml; the layout declares no variables. */
public class SaveSuccessDialogBindingImpl extends SaveSuccessDialogBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.icon, 1);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.action, 5);
        viewIds.put(R.id.message, 4);
        viewIds.put(R.id.extraText, 2);
        // The cancel view takes slot 6, the one slot not passed to the superclass.
        viewIds.put(R.id.btnCancel, 6);
    }

    private long mDirtyFlags = -1L;

    public SaveSuccessDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private SaveSuccessDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], bindingComponent);
        // Assigned after super because the superclass constructor takes no parameter for this
        // view. It is set before setRootTag and invalidateAll, so the field is filled when a
        // rebind is first requested.
        this.btnCancel = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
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
