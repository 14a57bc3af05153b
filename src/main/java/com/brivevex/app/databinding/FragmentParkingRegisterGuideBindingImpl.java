/*
 * Creates the register guide binding from an inflated view: mapBindings fills a 3-slot array, slot
 * 0 becomes webContainer, and the constructor then tags the root and invalidates. Dirty state is a
 * single long guarded by this object's lock, set by invalidateAll and cleared by executeBindings.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

/**
 * Has no include, so its flag handling covers only this binding. Flags start at 0 until invalidateAll runs.
 */
public class FragmentParkingRegisterGuideBindingImpl extends FragmentParkingRegisterGuideBinding {

    public static final SparseIntArray viewIdsWithIndex = new SparseIntArray();

    // Non-zero marks the bindings as dirty.
    public long dirtyFlags;

    static {
        // Ids webView and btnClose take slots 1 and 2, which is why the constructor asks
        // mapBindings for 3 slots.
        viewIdsWithIndex.put(R.id.webView, 1);
        viewIdsWithIndex.put(R.id.btnClose, 2);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            // Clearing the flag is all executeBindings does; no view is updated.
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Marks dirty under the lock before requestRebind runs.
     */
    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    public FragmentParkingRegisterGuideBindingImpl(DataBindingComponent parent, View v, FrameLayout webContainer) {
        super(parent, v, webContainer);
    }

    public FragmentParkingRegisterGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The null includes argument means no nested binding is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdsWithIndex));
    }

    private FragmentParkingRegisterGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, so webContainer is the root FrameLayout itself and the cast
        // needs the root to be one.
        this(bindingComponent,
            root,
            (android.widget.FrameLayout) bindings[0]);
        // Marks the binding dirty before invalidateAll sets 1 and schedules the rebind.
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
