/*
 * Concrete binding for item_filter_coin that maps one filter text view into a two-slot array. The
 * public constructor takes only the root and passes a null component. invalidateAll sets a dirty
 * flag under the instance lock, and executeBindings clears it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_filter_coin.xml; the layout declares no variables. */
public class ItemFilterCoinBindingImpl extends ItemFilterCoinBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The single mapped id occupies slot 1, the only slot after the root.
        sViewsWithIds.put(R.id.tvFilter, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemFilterCoinBindingImpl(View root) {
        // Two slots: the root at 0 and tvFilter at 1.
        this(null, root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ItemFilterCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding starts pending, with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True for any id, with nothing stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only zeroes the flag.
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
