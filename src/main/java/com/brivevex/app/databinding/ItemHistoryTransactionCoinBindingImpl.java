/*
 * Drives the transaction history row from one nullable Boolean, isWaon, which picks view
 * visibility and label strings for each of its two states. setIsWaon and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. Later, executeBindings takes and clears those bits under the
 * lock and, when either of the two low bits is set, writes the chosen values into five views. The
 * public constructor first collects the layout's views through mapBindings and the id table, then
 * passes them on by slot.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class ItemHistoryTransactionCoinBindingImpl extends ItemHistoryTransactionCoinBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns; this table fills
     * slots 6 to 13, and slot 0 holds the root ConstraintLayout, as the cast in the private
     * constructor shows.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMoneyAndCode, 6);
        sViewsWithIds.put(R.id.tvMallName, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.tvTitleAddress, 9);
        sViewsWithIds.put(R.id.tvAddress, 10);
        sViewsWithIds.put(R.id.tvTransactionType, 11);
        sViewsWithIds.put(R.id.tvContentType, 12);
        sViewsWithIds.put(R.id.tvNumberCoin, 13);
    }

    public ItemHistoryTransactionCoinBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView
            tvAddtitle, AppCompatTextView tvAddtitlecoin, AppCompatTextView tvContent, AppCompatTextView
            tvNotice, AppCompatTextView tvTime, AppCompatTextView tvAddfreetext, AppCompatTextView tvTitleValue,
            AppCompatTextView tvTitletype, AppCompatTextView tvAddsubmall, AppCompatTextView tvContentvalue,
            AppCompatTextView tvContenttype, AppCompatTextView tvTitleNotice) {
        super(bindingComponent, root, tvAddtitle, tvAddtitlecoin, tvContent, tvNotice, tvTime, tvAddfreetext,
                tvTitleValue, tvTitletype, tvAddsubmall, tvContentvalue, tvContenttype, tvTitleNotice);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask checked in executeBindings, so a full refresh reapplies every
                // view that depends on isWaon.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes made before the next frame are applied in one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set. The read holds the same lock that executeBindings
        // clears the flags under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setIsWaon call that lands while the
        // views are being updated therefore sets fresh bits and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variable is read after the flags are taken, so a value set just before the snapshot
        // is the one that gets applied.
        Boolean isWaon = mIsWaon;
        int nonWaonVisibility = 0;
        String mallText = null;
        String coinText = null;
        String timeText = null;

        // Bit 0x1 comes from setIsWaon and 0x2 from invalidateAll; either one recomputes all five
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing value counts as false
            boolean safeIsWaon = isWaon != null && isWaon;
            // These bits do not change the tests in this method: 680 & 3 and 340 & 3 are both 0,
            // so only the two 0x3 checks decide what runs.
            dirtyFlags |= safeIsWaon ? 680L : 340L;

            // these views are hidden for WAON transactions
            nonWaonVisibility = ((safeIsWaon) ? (View.GONE) : (View.VISIBLE));
            // Each string is read through its target view's own resources, so it follows that
            // view's resource configuration.
            mallText = ((safeIsWaon) ? (tvAddsubmall.getResources().getString(R.string.mall_waon)) : (tvAddsubmall.getResources().getString(R.string.mall)));
            coinText = ((safeIsWaon) ? (tvContentvalue.getResources().getString(R.string.point)) : (tvContentvalue.getResources().getString(R.string.purchase_coin)));
            timeText = ((safeIsWaon) ? (tvTitleNotice.getResources().getString(R.string.time_waon)) : (tvTitleNotice.getResources().getString(R.string.time)));
        }
        // Views are written only when a low bit was set; with dirtyFlags at 0 the method returns
        // without touching any view. For example, isWaon true hides tvAddfreetext and
        // tvContenttype with GONE and shows mall_waon, point and time_waon.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAddfreetext.setVisibility(nonWaonVisibility);
            this.tvAddsubmall.setText(mallText);
            this.tvContentvalue.setText(coinText);
            this.tvContenttype.setVisibility(nonWaonVisibility);
            this.tvTitleNotice.setText(timeText);
        }
    }
    // dirty flag
    public long mDirtyFlags;

    public ItemHistoryTransactionCoinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns 14 slots, indexed 0 to 13; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ItemHistoryTransactionCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (androidx.appcompat.widget.AppCompatTextView) bindings[10],
            (androidx.appcompat.widget.AppCompatTextView) bindings[12],
            (androidx.appcompat.widget.AppCompatTextView) bindings[7],
            (androidx.appcompat.widget.AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[8],
            (androidx.appcompat.widget.AppCompatTextView) bindings[4],
            (androidx.appcompat.widget.AppCompatTextView) bindings[13],
            (androidx.appcompat.widget.AppCompatTextView) bindings[9],
            (androidx.appcompat.widget.AppCompatTextView) bindings[1],
            (androidx.appcompat.widget.AppCompatTextView) bindings[5],
            (androidx.appcompat.widget.AppCompatTextView) bindings[3],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // The -1 is overwritten a few lines later by invalidateAll, which leaves 0x2. That value
        // is still inside the 0x3 mask, so the first executeBindings fills every view.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil later
        // finds it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the isWaon id is handled and any other id returns false; a value of another type
        // fails with ClassCastException at the cast.
        if (com.brivevex.app.BR.isWaon == variableId) {
            setIsWaon((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsWaon(Boolean isWaon) {
        this.mIsWaon = isWaon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells registered listeners that isWaon changed; the views
        // themselves change only when the scheduled executeBindings runs.
        notifyPropertyChanged(com.brivevex.app.BR.isWaon);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }
}
