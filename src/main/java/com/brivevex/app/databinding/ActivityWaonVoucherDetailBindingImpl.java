/*
 * Implements the activity_waon_voucher_detail binding. The two-argument constructor has
 * mapBindings fill a 7-slot array from viewIds. The private constructor reads only slot 0, the
 * root, to clear its tag before linking the root and calling invalidateAll. dirtyFlags tracks only
 * whether a rebind is pending.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.brivevex.app.R;
import androidx.databinding.DataBindingComponent;

public class ActivityWaonVoucherDetailBindingImpl extends ActivityWaonVoucherDetailBinding {
    public long dirtyFlags;
    /**
     * Maps slots 1 to 6; the views found there are not kept anywhere.
     */
    public static final SparseIntArray viewIds;

    public ActivityWaonVoucherDetailBindingImpl(View view, int i, Object bindingComponent) {
        super(view, i, bindingComponent);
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
            // The check runs under the lock, but true is returned after the lock is released,
            // which gives the same answer as returning inside it.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarLifeStyle, 1);
        viewIds.put(R.id.ivVoucherLogo, 2);
        viewIds.put(R.id.descriptionLayout, 3);
        viewIds.put(R.id.tvDescription, 4);
        viewIds.put(R.id.tvVoucherDescription, 5);
        viewIds.put(R.id.btnUseVoucher, 6);
    }

    public ActivityWaonVoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ActivityWaonVoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked.
        this(root,
            0,
            bindingComponent);
        dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
