/*
 * Implements the register event binding. The two-argument constructor has mapBindings fill a
 * 4-slot array by id. The private constructor casts the slots into the base class fields, then
 * sets the flags, links the root and calls invalidateAll. The flag methods only track whether a
 * rebind is pending, and no values are written to the views.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class ActivityRegisterEventBindingImpl extends ActivityRegisterEventBinding  {

    public long dirtyFlags;
    /**
     * Slots 1 to 3, plus slot 0 for the root, give the array size 4 used below.
     */
    public static final SparseIntArray viewIds;

    /**
     * dirtyFlags keeps its default of 0 here, so hasPendingBindings returns false until invalidateAll runs.
     */
    public ActivityRegisterEventBindingImpl(DataBindingComponent bindingComponent, View view,
                                            TextView textView, RelativeLayout relativeLayout, RecyclerView
                                                    recyclerView, LifeStyleToolbar toolbar) {
        super(bindingComponent, view, textView, relativeLayout, recyclerView, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarLifeStyle, 1);
        viewIds.put(R.id.listUser, 2);
        viewIds.put(R.id.btnRegister, 3);
    }

    public ActivityRegisterEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ActivityRegisterEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so the root view must be a RelativeLayout or the cast fails.
        this(bindingComponent,
            root,
            (android.widget.TextView) bindings[3],
            (android.widget.RelativeLayout) bindings[0],
            (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (com.brivevex.app.common.view.LifeStyleToolbar) bindings[1]);
        // Set after the delegating constructor returns; invalidateAll just below lowers it to 1.
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
