/*
 * Concrete binding whose layout has no id-mapped views. mapBindings fills a single slot with the
 * root, and the dirty flag only moves between set and cleared without any view being updated.
 */
package com.brivevex.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentLookUpParkingBindingImpl extends FragmentLookUpParkingBinding  {


    /**
     * Nonzero from the start, so hasPendingBindings reports true until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentLookUpParkingBindingImpl(View root) {
        // One slot and a null id map, so bindings holds just the root.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private FragmentLookUpParkingBindingImpl(View root, Object[] bindings) {
        // Passes zero observed fields and a null component object.
        super(root, 0, null);
        ConstraintLayout cons = (ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag registers this binding.
        cons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
