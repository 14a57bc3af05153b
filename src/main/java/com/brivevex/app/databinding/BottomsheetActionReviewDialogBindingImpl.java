/*
 * Creates the concrete binding for a bottom sheet layout. mapBindings fills a 9-slot array with
 * the root at slot 0 and each id-mapped view at its slot, and the private constructor casts those
 * slots into the superclass fields. Because there is nothing to bind, the class only tracks
 * whether a rebind is pending, in mDirtyFlags.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of bottomsheet_action_review_dialog.xml; the layout declares no variables. */
public class BottomsheetActionReviewDialogBindingImpl extends BottomsheetActionReviewDialogBinding {

    /**
     * Maps each view id to its slot in the bindings array; R.id.imageView goes to slot 7, so
     * bindings[7] is cast to ImageView.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView, 7);
        viewsWithIds.put(R.id.firstLayout, 1);
        viewsWithIds.put(R.id.secondLayout, 4);
        viewsWithIds.put(R.id.thirdLayout, 6);
        viewsWithIds.put(R.id.textView, 8);
    }

    private long mDirtyFlags = -1L;

    public BottomsheetActionReviewDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count, so slot indices 0 through 8 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    private BottomsheetActionReviewDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[7],
              (LinearLayout) bindings[1],
              (LinearLayout) bindings[4],
              (LinearLayout) bindings[6],
              (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found again from that view.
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
            // There is nothing to apply, so executing only clears the pending flag.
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
        requestRebind();
    }
}
