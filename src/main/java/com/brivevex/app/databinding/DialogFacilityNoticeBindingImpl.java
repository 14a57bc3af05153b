/*
 * Locates the facility-notice dialog's views by id in one pass over the inflated tree and passes
 * five of them up to the parent's fields. With no variables and no observed fields, rebinding is a
 * dirty flag alone: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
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

public class DialogFacilityNoticeBindingImpl extends DialogFacilityNoticeBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending; guarded by the instance lock.
     */
    public long mDirtyFlags;
    static {
        // Slot 0 is the root, so these five ids take slots 1 to 5.
        sViewIdMap.put(R.id.btnClose, 1);
        sViewIdMap.put(R.id.imgRedeemState, 2);
        sViewIdMap.put(R.id.tvTitle, 3);
        sViewIdMap.put(R.id.tvContent, 4);
        // The buttonOK id lands in slot 5, which the private constructor hands on as okButton.
        sViewIdMap.put(R.id.buttonOK, 5);
    }
    
    
    public DialogFacilityNoticeBindingImpl(DataBindingComponent component, View root
            , ImageView closeImageView, Button okButton, ImageView imageView
            , TextView titleTextView, TextView contentTextView) {
        super(component, root, closeImageView, okButton, imageView, titleTextView, contentTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // requestRebind() is called outside the lock, after the flag is set.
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

    public DialogFacilityNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 6: the root in slot 0 plus the five ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIdMap));
    }

    private DialogFacilityNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot from the numbers in sViewIdMap, so keep both tables in step.
        this(bindingComponent,
            root,
            (android.widget.ImageView) bindings[1],
            (android.widget.Button) bindings[5],
            (android.widget.ImageView) bindings[2],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[3]);
        // Marks the binding dirty right away; invalidateAll() below sets the flag to 1.
        mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Records this binding on the root for later lookup; the line before requires a
        // FrameLayout root and clears its tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change triggers a rebind.
        return false;
    }
}
