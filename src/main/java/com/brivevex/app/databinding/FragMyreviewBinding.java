/*
 * Holds typed references to the views of the frag_myreview layout and offers static ways to create
 * or attach them. Several views are exposed under two field names each, both set from one
 * constructor argument, so either name reaches the same view object. The inflate overloads all
 * funnel into the four-argument form, which asks ViewDataBinding to inflate
 * R.layout.frag_myreview, while bind wraps a view tree that already exists.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragMyreviewBinding extends ViewDataBinding {

    public final EditText edtKeyword;

    public final EditText edtSearch;

    public final ImageView ivSorting;

    public final ImageView imgSort;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout layoutContainer;

    public final LinearLayout layoutNoDataRv;

    public final LinearLayout layoutEmpty;

    public final RecyclerView rvReview;

    public final RecyclerView rvReviews;

    public final SwipeRefreshLayout srlReviewList;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView tvCategory;

    /**
     * Each argument is stored twice except tvCategory: edtKeyword and edtSearch, ivSorting and
     * imgSort, rootLayout and layoutContainer, layoutNoDataRv and layoutEmpty, rvReview and
     * rvReviews, and srlReviewList and swipeRefresh each name one view.
     */
    protected FragMyreviewBinding(DataBindingComponent _bindingComponent, View _root,
            EditText edtKeyword,
            ImageView ivSorting,
            ConstraintLayout rootLayout,
            LinearLayout layoutNoDataRv,
            RecyclerView rvReview,
            SwipeRefreshLayout srlReviewList,
            TextView tvCategory) {
        // The 0 is the count of observable local fields, so no field-change listeners are set up
        // for this binding.
        super(_bindingComponent, _root, 0);
        this.edtKeyword = edtKeyword;
        this.edtSearch = edtKeyword;
        this.ivSorting = ivSorting;
        this.imgSort = ivSorting;
        this.rootLayout = rootLayout;
        this.layoutContainer = rootLayout;
        this.layoutNoDataRv = layoutNoDataRv;
        this.layoutEmpty = layoutNoDataRv;
        this.rvReview = rvReview;
        this.rvReviews = rvReview;
        this.srlReviewList = srlReviewList;
        this.swipeRefresh = srlReviewList;
        this.tvCategory = tvCategory;
    }

    public static FragMyreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragMyreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragMyreviewBinding>inflateInternal(inflater, R.layout.frag_myreview, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so layout_ attributes on the layout's root
     * are not resolved against any parent until the caller adds the view.
     */
    public static FragMyreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragMyreviewBinding bind(View view) {
        return (FragMyreviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_myreview);
    }
}
