/*
 * Wraps an inflated view tree that has one mapped child, the RecyclerView with id rvToolkit, and
 * hands that child to the DialogSubToolkitBinding superclass. The public two-argument constructor
 * maps the tree into a two-slot array. The private constructor casts the slots, clears the root's
 * tag, records this binding on the root and marks it dirty. The dirtyFlags field is the only
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;

public class DialogSubToolkitBindingImpl extends DialogSubToolkitBinding {

    /**
     * Gives each view id its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so rvToolkit takes slot 1.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.rvToolkit, 1);
    }

    public DialogSubToolkitBindingImpl(DataBindingComponent bindingComponent, View view,
            RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public DialogSubToolkitBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdIndices));
    }

    private DialogSubToolkitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        dirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
}
