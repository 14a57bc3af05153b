/*
 * Concrete binding for item_float_button that maps an icon and a badge image into a three-slot
 * array. The map puts floatIcon at slot 1 and floatBadge at slot 2, yet the superclass receives
 * slot 2 first, so the badge fills the first image parameter. A dirty flag under the instance lock
 * is the only state that changes afterwards.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_float_button.xml; the layout declares no variables. */
public class ItemFloatButtonBindingImpl extends ItemFloatButtonBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The badge is stored at 2 and the icon at 1; this is the reverse of the order in which
        // they are put here, and only the index values matter.
        viewIds.put(R.id.floatBadge, 2);
        viewIds.put(R.id.floatIcon, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemFloatButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, floatIcon at 1 and floatBadge at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemFloatButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[2],
              (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding starts dirty, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so only the flag is cleared.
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
