/*
 * Concrete binding for the sub toolkit fragment layout. mapBindings fills a 7-slot array from
 * sViewsWithIds. The private constructor casts slots 1 and 3 to 6 into the parent's five view
 * fields, clears the root tag, registers the binding on the root and calls invalidateAll.
 * mDirtyFlags, guarded by the instance lock, is the only state that invalidateAll,
 * hasPendingBindings and executeBindings share. executeBindings only clears it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class FragmentSubToolkitBindingImpl extends FragmentSubToolkitBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 (guideline) is filled by mapBindings, but no constructor argument takes it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewHeader, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.toolbarLifeStyle, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.layIndicator, 5);
        sViewsWithIds.put(R.id.rvGame, 6);
    }

    public FragmentSubToolkitBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout layIndicator, RecyclerView rvGame, LifeStyleToolbar toolbarLifeStyle, View viewHeader, ViewPager2 viewPager) {
        super(bindingComponent, root, layIndicator, rvGame, toolbarLifeStyle, viewHeader, viewPager);
    }

    @Override
    public final void invalidateAll() {
        // The flag is set under the lock and requestRebind is called outside it, so requestRebind never runs while
        // holding this monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Locking keeps the long read whole. Any nonzero value means a rebind is still due.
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

    public FragmentSubToolkitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSubToolkitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (LinearLayout) bindings[5],
            (RecyclerView) bindings[6],
            (LifeStyleToolbar) bindings[3],
            (View) bindings[1],
            (ViewPager2) bindings[4]);
        // invalidateAll below immediately replaces this with 0x1.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view. The tag that mapBindings used
        // was cleared on the line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false: no field change can mark this binding dirty.
        return false;
    }
}
