/*
 * Concrete binding for the coin exchange item layout. mapBindings fills a 7-slot array from
 * sViewsWithIds, and the private constructor casts five of those slots into the parent's fields.
 * It then clears the CardView root's tag, stores the binding on the root and calls invalidateAll.
 * mDirtyFlags, always touched under the instance lock, is the state that invalidateAll,
 * hasPendingBindings and executeBindings share. executeBindings only resets it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;
import com.brivevex.app.common.view.ScaleImageView;

public class ItemExchangeCoinBindingImpl extends ItemExchangeCoinBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 5 (ivItemCoin) is filled by mapBindings, but no constructor argument takes it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgThumbnail, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivDateItem, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.ivItemCoin, 5);
        sViewsWithIds.put(R.id.tvCostInPoint, 6);
    }

    public ItemExchangeCoinBindingImpl(DataBindingComponent bindingComponent, View root, ScaleImageView imgThumbnail, ImageView dateIcon, AppCompatTextView tvTitle, TextView tvDate, TextView tvCostInPoint) {
        super(bindingComponent, root, imgThumbnail, dateIcon, tvTitle, tvDate, tvCostInPoint);
    }

    @Override
    public final void invalidateAll() {
        // The flag is set under the lock and requestRebind is called after release, never inside the monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Guarded because a long read is not atomic. Any nonzero value means a rebind is
                // due.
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

    public ItemExchangeCoinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemExchangeCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order as 1, 3, 6, 4, 2, so tvTitle receives slot 6 and
        // tvCostInPoint receives slot 2.
        this(bindingComponent,
            root,
            (ScaleImageView) bindings[1],
            (android.widget.ImageView) bindings[3],
            (AppCompatTextView) bindings[6],
            (TextView) bindings[4],
            (TextView) bindings[2]);
        // invalidateAll below replaces this with 0x1. The next line's cast requires the layout
        // root to be a CardView.
        mDirtyFlags = -1L;
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup, after the mapping tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false: no field change marks this binding dirty.
        return false;
    }
}
