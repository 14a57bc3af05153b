package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Keeps the list and its swipe refresh view as final fields, set once here. 0 goes to the
 * superclass as the second argument.
 */
public abstract class FragmentCalmeVikBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;
    
    public FragmentCalmeVikBinding(DataBindingComponent localFieldObject,
            View view, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
        super(localFieldObject, view, 0);
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }
}
