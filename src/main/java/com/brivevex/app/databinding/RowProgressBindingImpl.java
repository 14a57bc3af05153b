/*
 * Binds a progress row holding one DilatingDotsProgressBar to its superclass. There are no
 * variables, so the class keeps only a dirty flag.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/** Binds the views of row_progress.xml; the layout declares no variables. */
public class RowProgressBindingImpl extends RowProgressBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The progress bar fills slot 1 and slot 0 is the root, which gives the array size of 2
        // below.
        viewIds.put(R.id.dilatingDotsProgressBar, 1);
    }

    private long mDirtyFlags = -1L;

    public RowProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private RowProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (DilatingDotsProgressBar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding so a lookup of that view returns it.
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
            // Nonzero means a rebind is still pending. It starts true because the constructor
            // calls invalidateAll.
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
