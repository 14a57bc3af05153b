/*
 * Concrete binding that maps the two text views of item_all_review into a three-slot array and
 * passes them to the superclass. The static map fixes each view's slot: subtitle_text at 1,
 * title_text at 2, with the root at 0. After construction, only the dirty flag changes, set by
 * invalidateAll and cleared by executeBindings, both under the instance lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_all_review.xml; the layout declares no variables. */
public class ItemAllReviewBindingImpl extends ItemAllReviewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Index values must be in range of the count given to mapBindings, here 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemAllReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills slots 0 to 2, with the root in slot 0 and each mapped id at its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemAllReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: slot 1, the subtitle, is passed before slot 2, the title, matching the
        // superclass parameters.
        super(bindingComponent, root,
              (TextView) bindings[1],
              (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding starts out pending, so hasPendingBindings returns true until the first
        // executeBindings.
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
            // Bindings write nothing to the views, so executing them only clears the flag.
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
