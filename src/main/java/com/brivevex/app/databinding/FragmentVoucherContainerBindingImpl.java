/*
 * Concrete binding for the voucher container fragment layout. mapBindings fills a 5-slot array
 * from sViewsWithIds, and slots 1 to 4 go to the parent's four views in order. After that the root
 * tag is cleared, the binding is stored on the root and invalidateAll runs. mDirtyFlags, read and
 * written only under the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings. executeBindings updates no views.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevex.app.R;

public class FragmentVoucherContainerBindingImpl extends FragmentVoucherContainerBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 4 is keyed by R.id.viewpagerVoucher, and it fills the field viewPagerVoucher.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutButton, 1);
        sViewsWithIds.put(R.id.tvAMVVoucher, 2);
        sViewsWithIds.put(R.id.tvWAONVoucher, 3);
        sViewsWithIds.put(R.id.viewpagerVoucher, 4);
    }

    public FragmentVoucherContainerBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout layoutButton, TextView tvAMVVoucher, TextView tvWAONVoucher, ViewPager2 viewPagerVoucher) {
        super(bindingComponent, root, layoutButton, tvAMVVoucher, tvWAONVoucher, viewPagerVoucher);
    }

    @Override
    public final void invalidateAll() {
        // The flag is set under the lock and requestRebind runs after release.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps the 64-bit read whole. Any nonzero value means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the pending-binding flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    public FragmentVoucherContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentVoucherContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (LinearLayout) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        // invalidateAll at the end of this constructor replaces this with 0x1.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view. This runs after
        // the mapping tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false: field changes never mark this binding dirty.
        return false;
    }
}
