/*
 * Holds typed references to the views of the frag_review layout, plus static factories that
 * inflate it or bind an existing view. Four of its views are reachable through two field names
 * each, both filled from one constructor argument. The three-argument and one-argument inflate
 * overloads both end in the four-argument one with the default DataBindingComponent.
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

public abstract class FragReviewBinding extends ViewDataBinding {

    public final EditText edtKeyword;

    public final EditText edtSearch;

    public final ImageView ivSorting;

    public final ImageView ivSort;

    public final ConstraintLayout layoutRoot;

    public final LinearLayout layoutNoDataRv;

    public final LinearLayout layoutEmpty;

    public final RecyclerView rvReview;

    public final SwipeRefreshLayout srlReviewList;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView tvCategory;

    /**
     * Only layoutRoot, rvReview and tvCategory get a single field. The other four arguments each
     * back a pair (edtKeyword/edtSearch, ivSorting/ivSort, layoutNoDataRv/layoutEmpty,
     * srlReviewList/swipeRefresh), so code using either name sees the same view.
     */
    protected FragReviewBinding(DataBindingComponent _bindingComponent, View _root,
            EditText edtKeyword,
            ImageView ivSorting,
            ConstraintLayout layoutRoot,
            LinearLayout layoutNoDataRv,
            RecyclerView rvReview,
            SwipeRefreshLayout srlReviewList,
            TextView tvCategory) {
        super(_bindingComponent, _root, 0);
        this.edtKeyword = edtKeyword;
        this.edtSearch = edtKeyword;
        this.ivSorting = ivSorting;
        this.ivSort = ivSorting;
        this.layoutRoot = layoutRoot;
        this.layoutNoDataRv = layoutNoDataRv;
        this.layoutEmpty = layoutNoDataRv;
        this.rvReview = rvReview;
        this.srlReviewList = srlReviewList;
        this.swipeRefresh = srlReviewList;
        this.tvCategory = tvCategory;
    }

    public static FragReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes component through unchanged to inflateInternal together with R.layout.frag_review;
     * the three-argument overload supplies DataBindingUtil.getDefaultComponent() here.
     */
    public static FragReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragReviewBinding>inflateInternal(inflater, R.layout.frag_review, root, attachToRoot, component);
    }

    public static FragReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from frag_review instead of inflating a new one, again with
     * the default component, and casts the result to this type.
     */
    public static FragReviewBinding bind(View view) {
        return (FragReviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_review);
    }
}
