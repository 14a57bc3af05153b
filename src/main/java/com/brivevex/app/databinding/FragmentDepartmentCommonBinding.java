/*
 * Declares the view fields of the department list layout, which are a search box, a
 * swipe-to-refresh list and a web view. Static helpers either inflate fragment_department_common
 * or wrap an existing view of it. Each inflate overload funnels into the four-argument one, which
 * hands the layout id to ViewDataBinding.inflateInternal. bind goes through DataBindingUtil with
 * the default component.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentDepartmentCommonBinding extends ViewDataBinding {

    public final EditText etSearch;
    public final RecyclerView rvTenant;
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView wvSystemStores;

    public FragmentDepartmentCommonBinding(DataBindingComponent _bindingComponent, View _root
        , EditText etSearch
        , RecyclerView rvTenant
        , SwipeRefreshLayout swipeRefresh
        , WebView wvSystemStores
        ) {
        // The 0 tells the base class this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.etSearch = etSearch;
        this.rvTenant = rvTenant;
        this.swipeRefresh = swipeRefresh;
        this.wvSystemStores = wvSystemStores;
    }

    public static FragmentDepartmentCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDepartmentCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentDepartmentCommonBinding>inflateInternal(inflater, R.layout.fragment_department_common, root, attachToRoot, component);
    }

    public static FragmentDepartmentCommonBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached and its XML layout
        // parameters are not applied against any parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDepartmentCommonBinding bind(View view) {
        // The cast holds only when the view was inflated from fragment_department_common.
        return (FragmentDepartmentCommonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_department_common);
    }
}
