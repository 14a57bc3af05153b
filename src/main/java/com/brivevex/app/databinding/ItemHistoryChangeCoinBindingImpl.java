/*
 * Concrete binding for item_history_change_coin that maps four AppCompatTextViews into a
 * seven-slot array: date at 6, money at 4, note at 2 and title at 1. Slots 3 and 5 are not named
 * by the map and are not read by this class. The superclass receives the views in descending slot
 * order, and afterwards only a dirty flag under the instance lock changes.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_history_change_coin.xml; the layout declares no variables. */
public class ItemHistoryChangeCoinBindingImpl extends ItemHistoryChangeCoinBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Indices are sparse and go up to 6, which is why the array has seven slots.
        viewIds.put(R.id.tvChangeDate, 6);
        viewIds.put(R.id.tvChangeMoney, 4);
        viewIds.put(R.id.tvChangeNote, 2);
        viewIds.put(R.id.tvChangeTitle, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemHistoryChangeCoinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, of which this class reads 0, 1, 2, 4 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ItemHistoryChangeCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (AppCompatTextView) bindings[6],
              (AppCompatTextView) bindings[4],
              (AppCompatTextView) bindings[2],
              (AppCompatTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding starts dirty, with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all that happens, as nothing is bound.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
