/*
 * Builds the store review row's binding by mapping the layout's identified views into ten slots
 * and passing them to the superclass, whose fields they fill. There are no bound variables, so the
 * dirty flags only say whether a rebind is pending: invalidateAll sets them and schedules a pass,
 * and executeBindings clears them. Slot 0, the root ConstraintLayout, goes to the superclass as
 * rootlayoutitemreview.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemReviewStoreBindingImpl extends ItemReviewStoreBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the mapBindings array where that id's view is placed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvNameUser, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.ivStar, 4);
        sViewsWithIds.put(R.id.tvNumberStar, 5);
        sViewsWithIds.put(R.id.tvReview, 6);
        sViewsWithIds.put(R.id.rvImages, 7);
        sViewsWithIds.put(R.id.ivLike, 8);
        sViewsWithIds.put(R.id.tvNumberLike, 9);
    }

    public ItemReviewStoreBindingImpl(DataBindingComponent bindingComponent, View root, CircleImageView
            ivavatar, ImageView ivstar, ConstraintLayout rootlayoutitemreview, RecyclerView rvImages,
            TextView tvnameuser, TextView tvtime, TextView tvnumberstar, TextView tvreview, TextView
            tvnumberlike) {
        super(bindingComponent, root, ivavatar, ivstar, rootlayoutitemreview, rvImages, tvnameuser, tvtime,
                tvnumberstar, tvreview, tvnumberlike);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bound variables, executeBindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    public ItemReviewStoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 10 slots: the root at 0 and slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemReviewStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (de.hdodenhof.circleimageview.CircleImageView) bindings[1],
            (android.widget.ImageView) bindings[8],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (RecyclerView) bindings[7],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[9]);
        // This is overwritten by invalidateAll two lines below, which leaves 0x1.
        mDirtyFlags = -1L;
        // Unlike the other Impl classes here, this one does not clear the root's tag; only
        // setRootTag runs before invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value, since there is no variable field to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }
}
