/*
 * Creates the concrete binding for a dialog layout with an image and two text views. mapBindings
 * fills a 7-slot array using viewsWithIds, and the constructor passes slots 1, 6 and 5 to the
 * superclass before marking the binding dirty. A rebind only flips mDirtyFlags because
 * executeBindings has no view to set.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of challenge_refuse_group_dialog.xml; the layout declares no variables. */
public class ChallengeRefuseGroupDialogBindingImpl extends ChallengeRefuseGroupDialogBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: slot 6 is the title and
        // slot 5 is the content text.
        viewsWithIds.put(R.id.imageView, 1);
        viewsWithIds.put(R.id.titleTextView, 6);
        viewsWithIds.put(R.id.contentTextView, 5);
    }

    private long mDirtyFlags = -1L;

    public ChallengeRefuseGroupDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private ChallengeRefuseGroupDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[1],
              (TextView) bindings[6],
              (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Moves mDirtyFlags from its initial -1 to 1 and requests a rebind, so hasPendingBindings
        // is true until executeBindings runs.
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
            // Returns true after invalidateAll sets the flag to 1, and false after executeBindings
            // sets it to 0.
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
