/*
 * Builds the header toolbar binding: mapBindings walks the root and the fourteen ids in
 * sViewsWithIds into a 15-slot array, and only slot 0, the root Toolbar, becomes a field. The
 * private constructor then clears the toolbar's tag, records the binding on the root and calls
 * invalidateAll. After that mDirtyFlags, under the instance lock, is the only state: invalidateAll
 * sets it to 1 and executeBindings sets it back to 0 without writing to the views.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class LayoutHeaderToolbarBindingImpl extends LayoutHeaderToolbarBinding {

    // View ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Index 0 is reserved for the root, so the fourteen ids run from 1 to 14 and the array
        // size below is 15.
        sViewsWithIds.put(R.id.layoutBookmark, 1);
        sViewsWithIds.put(R.id.imbBookmark, 2);
        sViewsWithIds.put(R.id.layoutShare, 3);
        sViewsWithIds.put(R.id.imbShare, 4);
        sViewsWithIds.put(R.id.fl_notification, 5);
        sViewsWithIds.put(R.id.guideline_vertical_1, 6);
        sViewsWithIds.put(R.id.guideline_horizontal_1, 7);
        sViewsWithIds.put(R.id.guideline_horizontal_2, 8);
        sViewsWithIds.put(R.id.imbNotification, 9);
        sViewsWithIds.put(R.id.tvNotification, 10);
        sViewsWithIds.put(R.id.imbSearch, 11);
        sViewsWithIds.put(R.id.toolbar_back, 12);
        sViewsWithIds.put(R.id.image_in_toolbar, 13);
        sViewsWithIds.put(R.id.toolbar_title, 14);
    }

    // Clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true, and executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public LayoutHeaderToolbarBindingImpl(DataBindingComponent bindingComponent, View root_, Toolbar toolbar) {
        super(bindingComponent, root_, toolbar);
    }

    public LayoutHeaderToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing null for includes means mapBindings looks for no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private LayoutHeaderToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (androidx.appcompat.widget.Toolbar) bindings[0]);
        mDirtyFlags = -1L;
        // This is the same view as the root, so its tag is cleared before setRootTag writes the
        // binding to it.
        this.toolbar.setTag(null);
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
}
