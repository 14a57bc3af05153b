/*
 * Builds the header title binding around the Toolbar at the root. mapBindings fills a 4-slot array
 * from the root and the three ids in sViewsWithIds, and only slot 0 is cast into the toolbar
 * field. The constructor then clears that toolbar's tag, stores the binding on the root and
 * invalidates. After that the only state is mDirtyFlags under the instance lock, which
 * executeBindings clears without writing to any view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class LayoutHeaderTitleBindingImpl extends LayoutHeaderTitleBinding {

    // View ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 0 is the root, so these three ids take indexes 1 to 3 and the array size below is
        // 4.
        sViewsWithIds.put(R.id.toolbar_back, 1);
        sViewsWithIds.put(R.id.image_in_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public LayoutHeaderTitleBindingImpl(DataBindingComponent bindingComponent, View root_, Toolbar toolbar) {
        super(bindingComponent, root_, toolbar);
    }

    public LayoutHeaderTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutHeaderTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (androidx.appcompat.widget.Toolbar) bindings[0]);
        mDirtyFlags = -1L;
        // The toolbar is the root view, so this clears the root's tag before setRootTag stores the
        // binding there.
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
