/*
 * Gives typed access to activity_search_store: an EditText, two TextViews, three RecyclerViews,
 * three ConstraintLayouts, a LinearLayout and two divider Views. Each of the twelve fields maps to
 * one constructor argument, and none is aliased. Callers get it through inflate or bind.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchStoreBinding extends ViewDataBinding {

    /**
     * Both dividers are plain Views.
     */
    public final View divider;

    public final View divider1;

    public final EditText etSearch;

    public final ConstraintLayout recentSearchLayout;

    public final ConstraintLayout resultSearchLayout;

    /**
     * A RecyclerView shows no items until a layout manager and adapter are set on it, and each of
     * these three needs its own.
     */
    public final RecyclerView rvRecentSearch;

    public final RecyclerView rvResultSearch;

    public final RecyclerView rvSuggestSearch;

    public final LinearLayout seeSearchResultLayout;

    public final ConstraintLayout suggestSearchLayout;

    public final TextView tvCancelSearch;

    public final TextView tvKeywordSearch;

    /**
     * Runs of same-typed arguments, such as three RecyclerViews and three ConstraintLayouts, would
     * compile in any order, so the order must match the callers.
     */
    protected ActivitySearchStoreBinding(DataBindingComponent _bindingComponent, View _root,
            View divider,
            View divider1,
            EditText etSearch,
            ConstraintLayout recentSearchLayout,
            ConstraintLayout resultSearchLayout,
            RecyclerView rvRecentSearch,
            RecyclerView rvResultSearch,
            RecyclerView rvSuggestSearch,
            LinearLayout seeSearchResultLayout,
            ConstraintLayout suggestSearchLayout,
            TextView tvCancelSearch,
            TextView tvKeywordSearch) {
        // Zero observable local fields.
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.divider1 = divider1;
        this.etSearch = etSearch;
        this.recentSearchLayout = recentSearchLayout;
        this.resultSearchLayout = resultSearchLayout;
        this.rvRecentSearch = rvRecentSearch;
        this.rvResultSearch = rvResultSearch;
        this.rvSuggestSearch = rvSuggestSearch;
        this.seeSearchResultLayout = seeSearchResultLayout;
        this.suggestSearchLayout = suggestSearchLayout;
        this.tvCancelSearch = tvCancelSearch;
        this.tvKeywordSearch = tvKeywordSearch;
    }

    public static ActivitySearchStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_search_store and optionally attaches it to root.
        return ViewDataBinding.<ActivitySearchStoreBinding>inflateInternal(inflater, R.layout.activity_search_store, root, attachToRoot, component);
    }

    public static ActivitySearchStoreBinding inflate(LayoutInflater inflater) {
        // Null parent, not attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchStoreBinding bind(View view) {
        // Wraps an existing activity_search_store tree.
        return (ActivitySearchStoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_store);
    }
}
