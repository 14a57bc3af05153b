package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReviewStoreBinding extends ViewDataBinding {

    public final CircleImageView ivavatar;

    public final ImageView ivstar;

    public final ConstraintLayout rootlayoutitemreview;

    public final RecyclerView rvImages;

    public final TextView tvnameuser;

    public final TextView tvtime;

    public final TextView tvnumberstar;

    public final TextView tvreview;

    public final TextView tvnumberlike;

    protected ItemReviewStoreBinding(DataBindingComponent _bindingComponent, View _root,
            CircleImageView ivavatar,
            ImageView ivstar,
            ConstraintLayout rootlayoutitemreview,
            RecyclerView rvImages,
            TextView tvnameuser,
            TextView tvtime,
            TextView tvnumberstar,
            TextView tvreview,
            TextView tvnumberlike) {
        super(_bindingComponent, _root, 0);
        this.ivavatar = ivavatar;
        this.ivstar = ivstar;
        this.rootlayoutitemreview = rootlayoutitemreview;
        this.rvImages = rvImages;
        this.tvnameuser = tvnameuser;
        this.tvtime = tvtime;
        this.tvnumberstar = tvnumberstar;
        this.tvreview = tvreview;
        this.tvnumberlike = tvnumberlike;
    }

    public static ItemReviewStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReviewStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemReviewStoreBinding>inflateInternal(inflater, R.layout.item_review_store, root, attachToRoot, component);
    }

    public static ItemReviewStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReviewStoreBinding bind(View view) {
        return (ItemReviewStoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_review_store);
    }
}
