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

public abstract class ActivityDetailReviewBinding extends ViewDataBinding {

    public final TextView deleteReviewButton;

    public final Button editReviewButton;

    public final Button hiddenReviewButton;

    public final ImageView floatingAddButton;

    public final CircleImageView avatarImage;

    public final ImageView likeIcon;

    public final ImageView starIcon;

    public final ImageView tenantImage;

    public final ConstraintLayout buttonLayout;

    public final ConstraintLayout containerLayout;

    public final RecyclerView imagesRecyclerView;

    public final LifeStyleToolbar toolbar;

    public final TextView categoryText;

    public final TextView hiddenText;

    public final TextView userNameText;

    public final TextView likeCountText;

    public final TextView starCountText;

    public final TextView refuseReasonText;

    public final TextView reviewText;

    public final TextView statusText;

    public final TextView tenantText;

    public final TextView timeText;

    protected ActivityDetailReviewBinding(DataBindingComponent _bindingComponent, View _root,
            TextView deleteReviewButton,
            Button editReviewButton,
            Button hiddenReviewButton,
            ImageView floatingAddButton,
            CircleImageView avatarImage,
            ImageView likeIcon,
            ImageView starIcon,
            ImageView tenantImage,
            ConstraintLayout buttonLayout,
            ConstraintLayout containerLayout,
            RecyclerView imagesRecyclerView,
            LifeStyleToolbar toolbar,
            TextView categoryText,
            TextView hiddenText,
            TextView userNameText,
            TextView likeCountText,
            TextView starCountText,
            TextView refuseReasonText,
            TextView reviewText,
            TextView statusText,
            TextView tenantText,
            TextView timeText) {
        super(_bindingComponent, _root, 0);
        this.deleteReviewButton = deleteReviewButton;
        this.editReviewButton = editReviewButton;
        this.hiddenReviewButton = hiddenReviewButton;
        this.floatingAddButton = floatingAddButton;
        this.avatarImage = avatarImage;
        this.likeIcon = likeIcon;
        this.starIcon = starIcon;
        this.tenantImage = tenantImage;
        this.buttonLayout = buttonLayout;
        this.containerLayout = containerLayout;
        this.imagesRecyclerView = imagesRecyclerView;
        this.toolbar = toolbar;
        this.categoryText = categoryText;
        this.hiddenText = hiddenText;
        this.userNameText = userNameText;
        this.likeCountText = likeCountText;
        this.starCountText = starCountText;
        this.refuseReasonText = refuseReasonText;
        this.reviewText = reviewText;
        this.statusText = statusText;
        this.tenantText = tenantText;
        this.timeText = timeText;
    }

    public static ActivityDetailReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityDetailReviewBinding>inflateInternal(inflater, R.layout.activity_detail_review, root, attachToRoot, component);
    }

    public static ActivityDetailReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailReviewBinding bind(View view) {
        return (ActivityDetailReviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail_review);
    }
}
