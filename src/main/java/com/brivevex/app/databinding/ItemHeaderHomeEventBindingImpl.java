/*
 * Concrete binding for item_header_home_event that maps left and right banner views into a
 * five-slot array. bannerLeft goes to slot 2 and bannerRight to slot 4; slots 1 and 3 are not
 * named by the map and are not read by this class. A dirty flag under the instance lock is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_header_home_event.xml; the layout declares no variables. */
public class ItemHeaderHomeEventBindingImpl extends ItemHeaderHomeEventBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Indices are sparse, 2 and 4, so the array size passed below must be at least 5.
        viewIds.put(R.id.bannerLeft, 2);
        viewIds.put(R.id.bannerRight, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemHeaderHomeEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, of which this class reads 0, 2 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ItemHeaderHomeEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (View) bindings[2],
              (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind and leaves the binding pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or any invalidateAll until executeBindings clears it.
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
