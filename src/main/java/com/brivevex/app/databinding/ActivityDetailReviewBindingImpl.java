/*
 * Wires 22 views of a layout into the parent binding's constructor through one of two entry
 * points. The public two-argument constructor runs mapBindings over root with a 25-slot table. The
 * private one then casts those slots in the parent's parameter order, forwards them to the public
 * view-list constructor, tags the root and requests a rebind. The view-list constructor can also
 * be called directly, and then it only calls super, leaving dirtyFlags at 0, the root untagged and
 * no rebind requested. dirtyFlags only tracks whether a rebind is pending and is read and written
 * under the instance lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityDetailReviewBindingImpl extends ActivityDetailReviewBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Has no initializer, so it starts at 0. The constructor never calls invalidateAll, which means hasPendingBindings
     * returns false until invalidateAll is called.
     */
    public long dirtyFlags;
    static {
        viewIdMap.put(R.id.toolbarLifeStyle, 1);
        viewIdMap.put(R.id.ivTenant, 2);
        viewIdMap.put(R.id.tvTenant, 3);
        viewIdMap.put(R.id.tvCategory, 4);
        viewIdMap.put(R.id.tvStatus, 5);
        viewIdMap.put(R.id.tvHidden, 6);
        viewIdMap.put(R.id.ivAvatar, 7);
        viewIdMap.put(R.id.tvNameUser, 8);
        viewIdMap.put(R.id.tvTime, 9);
        viewIdMap.put(R.id.ivStar, 10);
        viewIdMap.put(R.id.tvNumberStar, 11);
        viewIdMap.put(R.id.scrollReview, 12);
        viewIdMap.put(R.id.layoutContainerahi, 13);
        viewIdMap.put(R.id.tvReview, 14);
        viewIdMap.put(R.id.rvImages, 15);
        viewIdMap.put(R.id.ivLike, 16);
        viewIdMap.put(R.id.tvNumberLike, 17);
        viewIdMap.put(R.id.tvReasonRefuse, 18);
        viewIdMap.put(R.id.layoutButton, 19);
        viewIdMap.put(R.id.btnDeleteReview, 20);
        viewIdMap.put(R.id.btnEditReview, 21);
        viewIdMap.put(R.id.guidelineVertical, 22);
        viewIdMap.put(R.id.btnHiddenReview, 23);
        viewIdMap.put(R.id.floatingAdd, 24);
    }


    /**
     * Stores the given views through super and does nothing else. A direct caller gets no root tag
     * and no rebind request from it.
     */
    public ActivityDetailReviewBindingImpl(DataBindingComponent component, View root, TextView deleteReviewButton,
            Button editReviewButton, Button hiddenReviewButton, ImageView floatingAddButton,
            CircleImageView imgAvatar, ImageView imgLike, ImageView starIcon, ImageView tenantImage,
            ConstraintLayout buttonLayout, ConstraintLayout containerLayout, RecyclerView rvImages,
            LifeStyleToolbar toolbar, TextView tvCategory, TextView hiddenText, TextView userNameText,
            TextView likeCountText, TextView starCountText, TextView tvReasonRefuse, TextView reviewText,
            TextView tvStatus, TextView tenantText, TextView timeText) {
        super(component, root, deleteReviewButton, editReviewButton, hiddenReviewButton, floatingAddButton,
                imgAvatar, imgLike, starIcon, tenantImage, buttonLayout, containerLayout, rvImages,
                toolbar, tvCategory, hiddenText, userNameText, likeCountText, starCountText, tvReasonRefuse,
                reviewText, tvStatus, tenantText, timeText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Written under the same lock that hasPendingBindings reads with.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ActivityDetailReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 25 slots cover index 0 for the root and indexes 1 to 24 from the table. The same
        // component goes to mapBindings and on to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }

    private ActivityDetailReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnEditReview sits in slot 21 and is cast to Button as editReviewButton,
        // while btnDeleteReview in slot 20 is cast to TextView. These casts must follow the real
        // view classes in the layout.
        this(bindingComponent,
            root,
            (android.widget.TextView) bindings[20],
            (android.widget.Button) bindings[21],
            (android.widget.Button) bindings[23],
            (android.widget.ImageView) bindings[24],
            (de.hdodenhof.circleimageview.CircleImageView) bindings[7],
            (android.widget.ImageView) bindings[16],
            (android.widget.ImageView) bindings[10],
            (android.widget.ImageView) bindings[2],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[19],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
            (androidx.recyclerview.widget.RecyclerView) bindings[15],
            (com.brivevex.app.common.view.LifeStyleToolbar) bindings[1],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[17],
            (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[18],
            (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[9]);
        // Set after the view-list constructor returns. invalidateAll two lines later replaces it
        // with 1, so hasPendingBindings never sees this -1.
        dirtyFlags = -1L;
        // Records this binding on root; only this constructor path does so.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId, stores nothing and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind when a field changes.
        return false;
    }
}
