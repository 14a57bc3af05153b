/*
 * Holds a binding for a layout with one mapped child, an AppCompatImageView, and no bound
 * variables. The constructor maps views into an array, hands the image view to the superclass,
 * tags the root, then marks the binding dirty. executeBindings only clears that mark, so no view
 * is changed here.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_icon_config_home_life_style.xml; the layout declares no variables. */
public class ItemIconConfigHomeLifeStyleBindingImpl extends ItemIconConfigHomeLifeStyleBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The image view with this id lands in slot 1 of the array built by mapBindings; slot 0 is
        // the root.
        viewIds.put(R.id.ivIconConfig, 1);
    }

    /**
     * Starts with all bits set. invalidateAll in the constructor replaces it with 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemIconConfigHomeLifeStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ItemIconConfigHomeLifeStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (AppCompatImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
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
