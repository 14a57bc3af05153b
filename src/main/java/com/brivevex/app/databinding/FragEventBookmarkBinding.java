/*
 * Exposes a RecyclerView and a SwipeRefreshLayout from the frag_event_bookmark layout and provides
 * static factories to inflate or bind it through the data binding library. The constructor stores
 * both views and passes 0 as the count of observable local fields. The three inflate overloads all
 * reach inflateInternal with the layout id and fall back to the default component.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragEventBookmarkBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragEventBookmarkBinding(DataBindingComponent bindingComponent, View view,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragEventBookmarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragEventBookmarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragEventBookmarkBinding>inflateInternal(inflater, R.layout.frag_event_bookmark, root, attachToRoot, component);
    }

    /**
     * With no parent and no attaching, the returned root is left for the caller to add to a
     * container itself.
     */
    public static FragEventBookmarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragEventBookmarkBinding bind(View view) {
        return (FragEventBookmarkBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_event_bookmark);
    }
}
