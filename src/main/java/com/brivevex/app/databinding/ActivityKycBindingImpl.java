/*
 * Concrete binding for activity_kyc that holds only the root view. The root-only constructor wires
 * it up, and the lifecycle methods track a single rebind flag.
 */
package com.brivevex.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityKycBindingImpl extends ActivityKycBinding {


    /**
     * Starts at 0, unlike the mapped bindings, and becomes 0x1 when the root constructor calls
     * invalidateAll.
     */
    public long dirtyFlags;

    public ActivityKycBindingImpl(DataBindingComponent bindingComponent, View root
        , ConstraintLayout layout0
        ) {
        // Takes no id map or slot array. The caller supplies the layout view directly.
        super(bindingComponent, root, layout0
            );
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
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout's only bound view is its root, so no id map is needed. */
    public ActivityKycBindingImpl(View root) {
        // The root itself is passed as the layout field, so root and layout refer to the same
        // view.
        this(null, root, (ConstraintLayout) root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
