package com.brivevex.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Exposes only the four views of the department layout that code reaches by field.
 */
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
        // 0 observed local fields, so no dirty bits are reserved for observables.
        super(_bindingComponent, _root, 0);
        this.etSearch = etSearch;
        this.rvTenant = rvTenant;
        this.swipeRefresh = swipeRefresh;
        this.wvSystemStores = wvSystemStores;
    }
}
