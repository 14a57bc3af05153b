/*
 * Creates the concrete binding for a fragment layout holding a RecyclerView and a
 * SwipeRefreshLayout. mapBindings, given a null component and 3 slots, yields the root at slot 0,
 * the RecyclerView at 1 and the SwipeRefreshLayout at 2. The constructor passes the last two to
 * the superclass. The class keeps only a pending-rebind flag.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brivevex.app.R;

/** Binds the views of frag_event_bookmark.xml; the layout declares no variables. */
public class FragEventBookmarkBindingImpl extends FragEventBookmarkBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
    }

    private long mDirtyFlags = -1L;

    public FragEventBookmarkBindingImpl(View root) {
        this(null, root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private FragEventBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (RecyclerView) bindings[1],
              (SwipeRefreshLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Lets the binding be looked up again from the root view.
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
            // Neither view is configured here; only the pending flag is reset.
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
        // Schedules executeBindings through the library after flagging the binding dirty.
        requestRebind();
    }
}
