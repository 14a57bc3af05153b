/*
 * Connects the group challenge member row's views to its binding class and keeps the dirty-flag
 * bookkeeping, with no variables to bind. The public two-argument constructor maps the layout's
 * views into four slots. The private constructor then passes slots 2, 1 and 3 as name, number and
 * step. Last, invalidateAll marks the binding dirty, and the first executeBindings clears it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class ItemMemberMygroupChallengeBindingImpl extends ItemMemberMygroupChallengeBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // These are the slot indexes the private constructor reads; slot 0 is the root
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRankNumber, 1);
        sViewsWithIds.put(R.id.tvRankName, 2);
        sViewsWithIds.put(R.id.tvRankStep, 3);
    }

    public ItemMemberMygroupChallengeBindingImpl(DataBindingComponent bindingComponent, View root, TextView
            tvRankName, TextView tvRankNumber, TextView tvRankStep) {
        super(bindingComponent, root, tvRankName, tvRankNumber, tvRankStep);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty, so hasPendingBindings reports pending work until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No variables are bound here, so executeBindings only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    public ItemMemberMygroupChallengeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemMemberMygroupChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (TextView) bindings[2],
            (TextView) bindings[1],
            (TextView) bindings[3]);
        mDirtyFlags = -1L;
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, since this binding has no variable to
        // store it in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
