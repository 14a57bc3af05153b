/*
 * Concrete binding for a layout with no bound child views: it builds a three-slot view array from
 * an empty id map and uses only the root. State is a single dirty flag under the instance lock,
 * set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_add_person_to_register_event.xml; the layout declares no variables. */
public class ItemAddPersonToRegisterEventBindingImpl extends ItemAddPersonToRegisterEventBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Starts as -1, with all bits set, and becomes 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemAddPersonToRegisterEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only bindings[0] is read from the three slots, since no id maps to slots 1 or 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemAddPersonToRegisterEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a lookup by that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as handled, yet nothing is kept, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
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
        // Asks the base class to schedule a pending-bindings pass for this binding.
        requestRebind();
    }
}
