/*
 * Maps the history-earn-point layout into an 18-slot array, with slot 0 as the ConstraintLayout
 * root and slots 1 to 17 taken from VIEW_IDS. It forwards the views it keeps to
 * FragmentHistoryEarnPointBinding. Its only state is mDirtyFlags, guarded by this object's lock:
 * invalidateAll sets 1 and requests a rebind, executeBindings clears it and hasPendingBindings
 * tests it. setVariable stores nothing and onFieldChange reports no change, so a binding pass sets
 * no view property.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class FragmentHistoryEarnPointBindingImpl extends FragmentHistoryEarnPointBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot numbers per view id. For example, R.id.listHistory maps to 17, the last slot, which
        // is why mapBindings is asked for 18 entries.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bgTop, 1);
        VIEW_IDS.put(R.id.guideline, 2);
        VIEW_IDS.put(R.id.bgBottom, 3);
        VIEW_IDS.put(R.id.toolbarLifeStyle, 4);
        VIEW_IDS.put(R.id.switchLayout, 5);
        VIEW_IDS.put(R.id.btnSwitchTransaction, 6);
        VIEW_IDS.put(R.id.btnSwitchCoin, 7);
        VIEW_IDS.put(R.id.summaryLayout, 8);
        VIEW_IDS.put(R.id.totalTransactionsThisPeriod, 9);
        VIEW_IDS.put(R.id.totalAmountSpentVND, 10);
        VIEW_IDS.put(R.id.storeCount, 11);
        VIEW_IDS.put(R.id.totalWaonPoints, 12);
        VIEW_IDS.put(R.id.filterTransLayout, 13);
        VIEW_IDS.put(R.id.tvLogin, 14);
        VIEW_IDS.put(R.id.tvFilter, 15);
        VIEW_IDS.put(R.id.swipeRefresh, 16);
        VIEW_IDS.put(R.id.listHistory, 17);
    }
    // variables
    public long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1, with all bits set, so hasPendingBindings reports pending work until executeBindings clears it.
     */
    public FragmentHistoryEarnPointBindingImpl(View root) {
        // Passes null for the component and for the include table, so no nested binding is built.
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, VIEW_IDS));
    }

    private FragmentHistoryEarnPointBindingImpl(View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: bindings[7], the R.id.btnSwitchCoin slot,
        // comes before bindings[6] for btnSwitchTransaction.
        super(null, root
              , (TextView) bindings[7]
              , (TextView) bindings[6]
              , (LinearLayout) bindings[13]
              , (View) bindings[2]
              , (RecyclerView) bindings[17]
              , (TextView) bindings[11]
              , (LinearLayout) bindings[8]
              , (SwipeRefreshLayout) bindings[16]
              , (LifeStyleToolbar) bindings[4]
              , (TextView) bindings[10]
              , (TextView) bindings[9]
              , (TextView) bindings[12]
              , (TextView) bindings[15]
        );
        // Mapped views that are type-checked but not kept as fields
        AppCompatImageView bgBottom = (AppCompatImageView) bindings[3];
        AppCompatImageView bgTop = (AppCompatImageView) bindings[1];
        LinearLayout switchLayout = (LinearLayout) bindings[5];
        ImageView tvLogin = (ImageView) bindings[14];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called only after every field is assigned and setRootTag has run. It leaves mDirtyFlags at 1.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // With no expressions bound, a binding pass only marks the work as done.
                this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, such as the 1 from invalidateAll, and false after
        // executeBindings writes 0.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier value with 1 before requestRebind runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and answers true for any variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change returns false.
        return false;
    }
}
