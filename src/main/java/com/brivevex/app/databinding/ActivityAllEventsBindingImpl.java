/*
 * Concrete binding for activity_all_events. A static table maps view ids to slots, and the
 * constructor fills those slots from the inflated tree and passes them to the parent. With no
 * variables, the dirty flag only records whether the empty executeBindings pass is still due.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/** Binds the views of activity_all_events.xml; the layout declares no variables. */
public class ActivityAllEventsBindingImpl extends ActivityAllEventsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root view, so the ids map to slots 1 to 4, which matches the
        // array size of 5 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.rvEvents, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivityAllEventsBindingImpl(View root) {
        this(null, root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ActivityAllEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (LifeStyleToolbar) bindings[1],
              (SwipeRefreshLayout) bindings[2],
              (RecyclerView) bindings[3],
              (DilatingDotsProgressBar) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that a later bind on the same view finds it.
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
            // Setting the flag to 1 makes hasPendingBindings true until the rebind requested below
            // runs executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
