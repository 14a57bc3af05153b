package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.c_2;
import androidx.databinding.j_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Keeps the list and its swipe refresh view as final fields, set once here. 0 goes to the
 * superclass as the second argument.
 */
public abstract class FragmentCalmeVikBinding extends j_2 {

    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;
    
    public FragmentCalmeVikBinding(c_2 localFieldObject,
            View view, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
        super(view, 0, localFieldObject);
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }
}
