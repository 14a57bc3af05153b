/*
 * Holds typed references to the views of the activity_detail_review layout, so screen code can
 * reach them without lookups. The four static factories either inflate that layout or wrap a tree
 * that is already inflated, and each one ends in ViewDataBinding, which creates the binding
 * instance. The constructor stores each view once or twice: fifteen views can be reached under two
 * field names, so code using either name acts on the same widget. No bindable variables are
 * declared, so nothing is re-evaluated after the binding is created.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivevex.app.common.view.LifeStyleToolbar;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, with a protected constructor, so callers get instances from inflate or bind rather
 * than with new.
 */
public abstract class ActivityDetailReviewBinding extends ViewDataBinding {

    /**
     * btnDelete is the same view: both fields are assigned from the one deleteReviewButton
     * argument, so hiding it through either name hides the single widget on screen.
     */
    public final TextView deleteReviewButton;

    public final TextView btnDelete;

    public final Button editReviewButton;

    public final Button btnEdit;

    public final Button hiddenReviewButton;

    public final Button btnHidden;

    public final ImageView floatingAddButton;

    public final ImageView btnWriteReview;

    public final CircleImageView imgAvatar;

    public final ImageView imgLike;

    public final ImageView starIcon;

    /**
     * This is an ImageView whatever its name suggests; it is the starIcon view under a second
     * name.
     */
    public final ImageView layoutRating;

    public final ImageView tenantImage;

    public final ImageView imgStore;

    /**
     * layoutOwnerActions refers to this same ConstraintLayout, so a visibility change through
     * either name affects both.
     */
    public final ConstraintLayout buttonLayout;

    public final ConstraintLayout layoutOwnerActions;

    public final ConstraintLayout containerLayout;

    public final RecyclerView rvImages;

    public final LifeStyleToolbar toolbar;

    public final LifeStyleToolbar header;

    public final TextView tvCategory;

    public final TextView hiddenText;

    /**
     * A TextView that is the same instance as hiddenText.
     */
    public final TextView layoutHidden;

    public final TextView userNameText;

    public final TextView tvFullName;

    public final TextView likeCountText;

    public final TextView tvFavorites;

    public final TextView starCountText;

    public final TextView tvRating;

    /**
     * tvReasonRefuse, tvStatus, tvCategory, imgAvatar, imgLike, containerLayout and rvImages each
     * have only one name.
     */
    public final TextView tvReasonRefuse;

    public final TextView reviewText;

    public final TextView tvContent;

    public final TextView tvStatus;

    public final TextView tenantText;

    public final TextView tvStoreName;

    public final TextView timeText;

    public final TextView tvCreatedDate;

    /**
     * Takes twenty-two views, one per distinct widget, and spreads them over thirty-seven fields.
     * Many arguments share a type, such as the thirteen TextViews, so a caller passing them in
     * another order would compile and silently put views in the wrong fields.
     */
    protected ActivityDetailReviewBinding(DataBindingComponent _bindingComponent, View _root,
            TextView deleteReviewButton,
            Button editReviewButton,
            Button hiddenReviewButton,
            ImageView floatingAddButton,
            CircleImageView imgAvatar,
            ImageView imgLike,
            ImageView starIcon,
            ImageView tenantImage,
            ConstraintLayout buttonLayout,
            ConstraintLayout containerLayout,
            RecyclerView rvImages,
            LifeStyleToolbar toolbar,
            TextView tvCategory,
            TextView hiddenText,
            TextView userNameText,
            TextView likeCountText,
            TextView starCountText,
            TextView tvReasonRefuse,
            TextView reviewText,
            TextView tvStatus,
            TextView tenantText,
            TextView timeText) {
        // The third argument is the count of observable local fields, and zero means this binding
        // registers no change listeners on data objects.
        super(_bindingComponent, _root, 0);
        this.deleteReviewButton = deleteReviewButton;
        // An alias assignment copies the reference, not the view, so btnDelete and
        // deleteReviewButton can never point at different widgets.
        this.btnDelete = deleteReviewButton;
        this.editReviewButton = editReviewButton;
        this.btnEdit = editReviewButton;
        this.hiddenReviewButton = hiddenReviewButton;
        this.btnHidden = hiddenReviewButton;
        this.floatingAddButton = floatingAddButton;
        this.btnWriteReview = floatingAddButton;
        this.imgAvatar = imgAvatar;
        this.imgLike = imgLike;
        this.starIcon = starIcon;
        this.layoutRating = starIcon;
        this.tenantImage = tenantImage;
        this.imgStore = tenantImage;
        this.buttonLayout = buttonLayout;
        this.layoutOwnerActions = buttonLayout;
        this.containerLayout = containerLayout;
        this.rvImages = rvImages;
        this.toolbar = toolbar;
        this.header = toolbar;
        this.tvCategory = tvCategory;
        this.hiddenText = hiddenText;
        this.layoutHidden = hiddenText;
        this.userNameText = userNameText;
        this.tvFullName = userNameText;
        this.likeCountText = likeCountText;
        this.tvFavorites = likeCountText;
        this.starCountText = starCountText;
        this.tvRating = starCountText;
        this.tvReasonRefuse = tvReasonRefuse;
        this.reviewText = reviewText;
        this.tvContent = reviewText;
        this.tvStatus = tvStatus;
        this.tenantText = tenantText;
        this.tvStoreName = tenantText;
        this.timeText = timeText;
        this.tvCreatedDate = timeText;
    }

    /**
     * Uses whatever DataBindingComponent is registered as the default on DataBindingUtil, which is
     * null if none has been set.
     */
    public static ActivityDetailReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_detail_review. When attachToRoot is true the new tree is added to
        // root, and in either case a non-null root supplies the layout params for the tree's top
        // view.
        return ViewDataBinding.<ActivityDetailReviewBinding>inflateInternal(inflater, R.layout.activity_detail_review, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, so the caller must add getRoot() to a container
     * or use it as the content view.
     */
    public static ActivityDetailReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree already inflated from activity_detail_review; the layout id tells the
     * library which binding class to build.
     */
    public static ActivityDetailReviewBinding bind(View view) {
        return (ActivityDetailReviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail_review);
    }
}
