/*
 * Wires the exchange-coin screen's views into the fields of FragmentExchangeCoinBinding and runs a
 * dirty-flag cycle that has nothing to bind.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brivevex.app.R;

/** Binds the views of fragment_exchange_coin.xml; the layout declares no variables. */
public class FragmentExchangeCoinBindingImpl extends FragmentExchangeCoinBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(R.id.listCoin, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.tvCoinBalance, 4);
        sViewsWithIds.put(R.id.tvCoinTitle, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentExchangeCoinBindingImpl(View root) {
        // Requests 6 slots, one for the root plus the five mapped ids, and uses a null component.
        this(null, root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private FragmentExchangeCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (View) bindings[1],
              (RecyclerView) bindings[2],
              (SwipeRefreshLayout) bindings[3],
              (AppCompatTextView) bindings[4],
              (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns it.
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire update, because no variables exist to push into
            // views.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the first executeBindings, because mDirtyFlags starts at -1.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings; the lock is released before this call.
        requestRebind();
    }
}
