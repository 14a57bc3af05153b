/*
 * Builds the vehicle color item binding and afterwards only tracks a pending-rebind flag.
 * mapBindings fills a 3-slot array. The private constructor casts the root at slot 0 to
 * LinearLayout as colorContainer and casts slots 1 and 2 to the check image and the label. It then
 * stores the binding on the root and invalidates. mDirtyFlags is accessed under the instance lock,
 * and executeBindings clears it without writing to any view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class ItemVehicleColorBindingImpl extends ItemVehicleColorBinding {

    // View ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Only the two child views are listed; the root needs no id because mapBindings places it
        // at slot 0.
        sViewsWithIds.put(R.id.imageViewCheck, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    // Clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings return true until executeBindings clears the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ItemVehicleColorBindingImpl(DataBindingComponent bindingComponent, View root_, AppCompatImageView imageViewCheck,
            LinearLayout colorContainer, TextView textView) {
        super(bindingComponent, root_, imageViewCheck, colorContainer, textView);
    }

    public ItemVehicleColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemVehicleColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // colorContainer is the root itself, so the layout's root element must be a LinearLayout
        // or this cast throws a ClassCastException during construction.
        this(bindingComponent,
            root,
            (AppCompatImageView) bindings[1],
            (android.widget.LinearLayout) bindings[0],
            (TextView) bindings[2]);
        mDirtyFlags = -1L;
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
