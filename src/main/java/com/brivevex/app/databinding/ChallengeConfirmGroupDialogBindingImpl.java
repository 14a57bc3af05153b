/*
 * Fills the challenge confirm dialog binding by locating its views by id in one pass over the
 * inflated tree and passing them up to the parent's fields. With no variables and no observed
 * fields, the whole rebind cycle comes down to one dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class ChallengeConfirmGroupDialogBindingImpl extends ChallengeConfirmGroupDialogBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Zero means nothing to rebind; any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;
    static {
        // Slot 0 is reserved for the root, so the six ids take slots 1 to 6.
        sViewIdMap.put(R.id.tvTitle, 1);
        sViewIdMap.put(R.id.btnDialogClose, 2);
        sViewIdMap.put(R.id.img, 3);
        sViewIdMap.put(R.id.tvContent, 4);
        sViewIdMap.put(R.id.btnCancelDialog, 5);
        sViewIdMap.put(R.id.btnOKRouteDialog, 6);
    }
    
    
    public ChallengeConfirmGroupDialogBindingImpl(DataBindingComponent component, View root
            , TextView cancelTextView, ImageView closeImageView, TextView contentTextView
            , ImageView iconImageView, TextView okTextView, TextView tvTitle) {
        super(component, root, cancelTextView, closeImageView, contentTextView, iconImageView, okTextView, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // The flag is set before requestRebind() runs, and requestRebind() is called outside the lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings() call clears the flag.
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

    public ChallengeConfirmGroupDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 7 is the root in slot 0 plus the six ids in sViewIdMap; the null says
        // there are no included layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIdMap));
    }

    private ChallengeConfirmGroupDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (android.widget.TextView) bindings[5],
            (android.widget.ImageView) bindings[2],
            (android.widget.TextView) bindings[6],
            (android.widget.ImageView) bindings[3],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[1]);
        // Marks the binding dirty at once, so it reports pending work even before invalidateAll()
        // below sets the flag to 1.
        mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later; the line
        // before clears the root's own tag and requires the root to be a FrameLayout.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as accepted and stores nothing, as there are no variables to
        // hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields nothing is registered, so this is never asked to rebind for a
        // field change.
        return false;
    }
}
