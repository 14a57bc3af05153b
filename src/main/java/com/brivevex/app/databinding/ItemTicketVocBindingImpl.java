/*
 * Builds the ticket item binding from an inflated view tree and then only tracks whether a rebind
 * is pending. The public two-argument constructor has mapBindings gather the root and the six ids
 * in sViewsWithIds into a 7-slot array. The private constructor casts five slots into the base
 * class's text view arguments, clears the root's tag, stores itself on the root and invalidates.
 * mDirtyFlags, read and written under the instance lock, is the only state, and executeBindings
 * writes nothing to the views.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class ItemTicketVocBindingImpl extends ItemTicketVocBinding {

    // View ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Index 0 is left for the root ConstraintLayout, which is why six ids fill 1 to 6 and the
        // array size below is 7.
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.ivStatus, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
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
            // The flag is read under the lock, so a concurrent executeBindings or invalidateAll is seen as either before
            // or after, never partly.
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
        // Runs after the synchronized block ends, so the lock is held only for the single write to
        // mDirtyFlags.
        requestRebind();
    }

    public ItemTicketVocBindingImpl(DataBindingComponent bindingComponent, View root_, AppCompatTextView tvStatus,
            AppCompatTextView tvDate, AppCompatTextView tvTitle, AppCompatTextView tvContent,
            AppCompatTextView tvExtra) {
        super(bindingComponent, root_, tvStatus, tvDate, tvTitle, tvContent, tvExtra);
    }

    public ItemTicketVocBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemTicketVocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[3],
            (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag has just been set to null after mapBindings used the root to fill slot 0;
        // setRootTag then stores this binding on the root, and invalidateAll comes last so the
        // requested rebind sees a complete object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change reported to this binding requests a rebind.
        return false;
    }
}
