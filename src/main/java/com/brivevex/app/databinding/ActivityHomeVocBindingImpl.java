/*
 * Concrete binding for activity_home_voc. A 5-slot array is filled from the root using the id map,
 * and slots 1 to 4 are cast into the parent's four fields. With no variables, the dirty flag only
 * tracks whether a rebind was requested, and executeBindings only clears it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class ActivityHomeVocBindingImpl extends ActivityHomeVocBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * -1 marks the binding pending until invalidateAll sets 0x1. Reads and writes hold the
     * instance lock.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbarLifeStyle, 1);
        viewIdMap.put(R.id.rvTickets, 2);
        viewIdMap.put(R.id.progress, 3);
        viewIdMap.put(R.id.fabCreateTicket, 4);
    }

    public ActivityHomeVocBindingImpl(View root) {
        // 5 slots: the root at 0 plus the four mapped views at slots 1 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ActivityHomeVocBindingImpl(View root, Object[] bindings) {
        // Arguments go in the parent's order, so slot 4 comes first and slot 1 last. A view of a
        // different class at a slot fails its cast with ClassCastException.
        super(null, root, (FloatingActionButton) bindings[4]
            , (DilatingDotsProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            , (LifeStyleToolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called after the flag is set so a scheduled executeBindings sees the pending state.
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
