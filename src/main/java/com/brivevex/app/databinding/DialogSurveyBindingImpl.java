/*
 * Wraps an inflated tree rooted at a FrameLayout for DialogSurveyBinding. It maps tvTitle to slot
 * 1 and rvSurvey to slot 2, and hands only slot 2 to the superclass. Construction runs
 * mapBindings, casts the slots, clears the root's tag, records this binding on the root and marks
 * it dirty. After that, invalidateAll sets dirtyFlags, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;

public class DialogSurveyBindingImpl extends DialogSurveyBinding {

    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.rvSurvey, 2);
    }

    public DialogSurveyBindingImpl(DataBindingComponent bindingComponent, View view,
            RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public DialogSurveyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, 1 for tvTitle and 2 for rvSurvey; tvTitle is found but gets
        // no field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private DialogSurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        dirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
