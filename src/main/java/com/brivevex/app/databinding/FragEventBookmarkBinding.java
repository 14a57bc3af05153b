package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragEventBookmarkBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Both views are final and assigned only here, so a binding never swaps its list or its
     * refresh layout.
     */
    public FragEventBookmarkBinding(c_2 bindingComponent, View view,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(view, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
