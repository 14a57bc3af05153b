/*
 * Declares the view fields of the review-store item layout, along with factory methods that
 * inflate or bind it. The constructor receives nine views and stores six of them under two field
 * names each; for example, ivavatar and imgAvatar hold the same CircleImageView. Every inflate
 * overload ends in inflateInternal with the item_review_store layout. bind attaches to a view that
 * is already inflated, and both paths return the binding the library builds for that layout.
 */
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

    /**
     * Shares its view with imgAvatar, so reading either name gives the same object.
     */
    public final CircleImageView ivavatar;

    public final CircleImageView imgAvatar;

    public final ImageView ivstar;

    public final ImageView imgLike;

    public final ConstraintLayout rootlayoutitemreview;

    public final RecyclerView rvImages;

    public final TextView tvnameuser;

    public final TextView tvName;

    public final TextView tvtime;

    public final TextView tvTime;

    public final TextView tvnumberstar;

    public final TextView tvRating;

    public final TextView tvreview;

    public final TextView tvContent;

    public final TextView tvnumberlike;

    public final TextView tvFavorites;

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
        // Zero local observable fields are registered, because this binding tracks no observable
        // objects.
        super(_bindingComponent, _root, 0);
        this.ivavatar = ivavatar;
        this.imgAvatar = ivavatar;
        this.ivstar = ivstar;
        this.imgLike = ivstar;
        this.rootlayoutitemreview = rootlayoutitemreview;
        this.rvImages = rvImages;
        this.tvnameuser = tvnameuser;
        this.tvName = tvnameuser;
        this.tvtime = tvtime;
        this.tvTime = tvtime;
        this.tvnumberstar = tvnumberstar;
        this.tvRating = tvnumberstar;
        this.tvreview = tvreview;
        this.tvContent = tvreview;
        this.tvnumberlike = tvnumberlike;
        this.tvFavorites = tvnumberlike;
    }

    public static ItemReviewStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReviewStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemReviewStoreBinding>inflateInternal(inflater, R.layout.item_review_store, root, attachToRoot, component);
    }

    public static ItemReviewStoreBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout parameters from, so
        // the root's XML layout attributes are not applied at this point.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReviewStoreBinding bind(View view) {
        // Casts the binding the library returns for this layout, which expects the view to have
        // been inflated from item_review_store.
        return (ItemReviewStoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_review_store);
    }
}
