/*
 * Concrete binding that maps three views of item_challenge_sent_image into a four-slot array and
 * hands them to the superclass. The challenge image goes to slot 1, the zoom control to slot 2 and
 * the content text to slot 3, with the root in slot 0. Once built, the binding only tracks a dirty
 * flag under the instance lock, set by invalidateAll and cleared by executeBindings.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;
import com.google.android.material.imageview.ShapeableImageView;

/** Binds the views of item_challenge_sent_image.xml; the layout declares no variables. */
public class ItemChallengeSentImageBindingImpl extends ItemChallengeSentImageBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the superclass parameter order: image, zoom control, content text.
        sViewsWithIds.put(R.id.imgChallenge, 1);
        sViewsWithIds.put(R.id.btnZoomImage, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemChallengeSentImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 4 covers the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemChallengeSentImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ShapeableImageView) bindings[1],
              (ImageView) bindings[2],
              (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding pending until its first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked, so nothing can trigger a rebind
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Has no expressions, so running the bindings only clears the flag.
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
