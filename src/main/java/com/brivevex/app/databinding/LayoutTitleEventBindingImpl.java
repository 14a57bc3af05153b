/*
 * Builds the event title binding from an 8-slot array that mapBindings fills from the root and the
 * seven ids in sViewsWithIds. The private constructor passes slot 0 as the ConstraintLayout and
 * six other slots to the base constructor. It then assigns slot 5 to imgLocation itself, because
 * the base constructor has no parameter for it, before storing the binding on the root and calling
 * invalidateAll. After that, mDirtyFlags under the instance lock is the only state, and
 * executeBindings clears it without touching the views.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class LayoutTitleEventBindingImpl extends LayoutTitleEventBinding {

    // View ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Indexes start at 1 because mapBindings puts the root at slot 0; seven ids give the array
        // size of 8 used below.
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivDate, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.ivLocation, 5);
        sViewsWithIds.put(R.id.tvLocation, 6);
        sViewsWithIds.put(R.id.viewBetween, 7);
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
            // Sets the single bit 1. hasPendingBindings reports pending work until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public LayoutTitleEventBindingImpl(DataBindingComponent bindingComponent, View root_, ConstraintLayout root,
            AppCompatImageView ivBackground, ImageView ivDate, AppCompatTextView tvTitle, AppCompatTextView tvDate,
            AppCompatTextView tvLocation, View viewBetween) {
        super(bindingComponent, root_, root, ivBackground, ivDate, tvTitle, tvDate, tvLocation, viewBetween);
    }

    public LayoutTitleEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutTitleEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, so slots are not in index order:
        // slot 3 (ivDate) is passed before slot 2 (tvTitle).
        this(bindingComponent,
            root,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (AppCompatImageView) bindings[1],
            (ImageView) bindings[3],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[6],
            (View) bindings[7]);
        // Assigned after this(...) returns, so imgLocation is still null while the base
        // constructor runs.
        this.imgLocation = (ImageView) bindings[5];
        mDirtyFlags = -1L;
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
