/*
 * Concrete binding for the coin voucher item layout. mapBindings fills a 10-slot array from
 * sViewsWithIds, and the private constructor passes eight slots, including the root at slot 0,
 * into the parent's fields. It then stores the binding on the root and calls invalidateAll.
 * mDirtyFlags, guarded by the instance lock, is the state that invalidateAll, hasPendingBindings
 * and executeBindings share. executeBindings only resets it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class ItemExchangeCoinVoucherBindingImpl extends ItemExchangeCoinVoucherBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine ids at slots 1 to 9. Slots 4 (icCoin) and 8 (tvSeeMoreItem) are filled by
        // mapBindings, but no constructor argument takes them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogoVoucherItem, 1);
        sViewsWithIds.put(R.id.tvVoucherTitleItem, 2);
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.icCoin, 4);
        sViewsWithIds.put(R.id.tvNumberCoin, 5);
        sViewsWithIds.put(R.id.ivTimeExpiredVoucherItem, 6);
        sViewsWithIds.put(R.id.tvTimeExpiredVoucherItem, 7);
        sViewsWithIds.put(R.id.tvSeeMoreItem, 8);
        sViewsWithIds.put(R.id.btnRedeem, 9);
    }

    public ItemExchangeCoinVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Button btnExchange, ImageView imgCoin, ImageView imgTime, TextView tvPoint, TextView seeMoreText, TextView tvTime, TextView titleText, ConstraintLayout voucherView) {
        super(bindingComponent, root, btnExchange, imgCoin, imgTime, tvPoint, seeMoreText, tvTime, titleText, voucherView);
    }

    @Override
    public final void invalidateAll() {
        // The lock covers only the flag write, and requestRebind runs after release.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps the 64-bit read whole. Any nonzero value means pending.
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

    public ItemExchangeCoinVoucherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemExchangeCoinVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in parameter order as 9, 1, 6, 5, 2, 7, 3, 0. The root itself becomes
        // voucherView, so the layout root must be a ConstraintLayout.
        this(bindingComponent,
            root,
            (android.widget.Button) bindings[9],
            (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[6],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[3],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // invalidateAll below replaces this with 0x1.
        mDirtyFlags = -1L;
        // Unlike its siblings, this constructor leaves the root's tag in place before setRootTag
        // stores the binding on the root.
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
