/*
 * Concrete binding that maps the layout's views into a five-slot array, with slot 0 for the root
 * and slots 1 to 4 taken from sViewsWithIds, and passes the header view to the superclass. Its
 * dirty flag is set by invalidateAll and cleared by executeBindings without any view being
 * written. hasPendingBindings only reports whether that flag is nonzero.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentHueGameBindingImpl extends FragmentHueGameBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. The slot count given to
     * mapBindings must exceed the largest slot, which is 4 here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewHeader, 1);
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.ivBanner, 3);
        sViewsWithIds.put(R.id.rvGame, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports a pending change until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public FragmentHueGameBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private FragmentHueGameBindingImpl(View root, Object[] bindings) {
        // Slot 1 holds the view with id viewHeader, the only mapped view handed to the superclass.
        super(null, root, (View) bindings[1]);
        // Views the binding keeps no field for; cast only to check their type
        Guideline guideline2 = (Guideline) bindings[2];
        ShapeableImageView ivBanner = (ShapeableImageView) bindings[3];
        RecyclerView rvGame = (RecyclerView) bindings[4];
        ConstraintLayout cons = (ConstraintLayout) bindings[0];
        // Clears the tag that data binding inflation leaves on the root layout, after which
        // setRootTag stores this binding on the root view.
        cons.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, which later reaches executeBindings.
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
