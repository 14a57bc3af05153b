/*
 * Finds the delete-review dialog's views by id in one pass over the inflated tree and passes five
 * of them up to the parent's fields. There are no variables or observed fields, so rebinding is
 * only a dirty flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under synchronized(this).
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class DialogDeleteReviewBindingImpl extends DialogDeleteReviewBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending.
     */
    public long mDirtyFlags;
    static {
        // Slot 0 is the root, so the seven ids fill slots 1 to 7.
        sViewIdMap.put(R.id.tvTitle, 1);
        sViewIdMap.put(R.id.tvContent, 2);
        sViewIdMap.put(R.id.layoutButton, 3);
        sViewIdMap.put(R.id.btnCancelDeleteReview, 4);
        // The btnOkDelete id lands in slot 5, which becomes confirmTextView in the private
        // constructor.
        sViewIdMap.put(R.id.btnOkDelete, 5);
        sViewIdMap.put(R.id.guidelineVertical, 6);
        sViewIdMap.put(R.id.ivCloseDialogReview, 7);
    }
    
    
    public DialogDeleteReviewBindingImpl(DataBindingComponent component, View root
            , TextView titleTextView, Button cancelButton, ImageView closeImageView
            , TextView contentTextView, TextView confirmTextView) {
        super(component, root, titleTextView, cancelButton, closeImageView, contentTextView, confirmTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // requestRebind() is invoked outside the lock, after the flag has been set to 1.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings() first clears the flag.
            return mDirtyFlags != 0;
        }
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public DialogDeleteReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 8: the root in slot 0 plus the seven ids above; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIdMap));
    }

    private DialogDeleteReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot by the numbers in sViewIdMap, so changing one table means
        // changing the other.
        this(bindingComponent,
            root,
            (android.widget.TextView) bindings[1],
            (android.widget.Button) bindings[4],
            (android.widget.ImageView) bindings[7],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[5]);
        // Marks the binding dirty immediately; invalidateAll() below sets the flag to 1.
        mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Records this binding on the root for later lookup; the line before requires a
        // FrameLayout root and clears its tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
