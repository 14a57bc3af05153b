/*
 * Concrete binding in which the root itself is the SwipeRefreshLayout. The two-argument
 * constructor maps two slots, and the private one casts slot 0 and chains to the three-argument
 * public one, which forwards to the superclass. Afterwards the dirty flag is set, the binding is
 * tagged on the root, and invalidateAll schedules a rebind.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;

public class FragmentNotiVoucherBindingImpl extends FragmentNotiVoucherBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds listNoticeVoucher, but the constructor reads only slot 0.
        sViewsWithIds.put(R.id.listNoticeVoucher, 1);
    }

    /**
     * Starts at 0, and no constructor calls invalidateAll, so hasPendingBindings reports false until invalidateAll is called.
     */
    public long mDirtyFlags;

    public FragmentNotiVoucherBindingImpl(DataBindingComponent local, View root,
            SwipeRefreshLayout swipeRefresh) {
        super(local, root, swipeRefresh);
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

    public FragmentNotiVoucherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in slot 0 and listNoticeVoucher in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentNotiVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]);
        // Runs after the chained constructor returns. invalidateAll two lines down then sets the
        // flag to 1, so the binding starts dirty either way.
        mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }
}
