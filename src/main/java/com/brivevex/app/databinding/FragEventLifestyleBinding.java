/*
 * Exposes the RecyclerView and SwipeRefreshLayout of the frag_event_lifestyle layout and supplies
 * static factories that inflate or bind it with the data binding library. Both views are kept in
 * final fields set once in the constructor, which reports no observable local fields. Each inflate
 * overload ends in inflateInternal with R.layout.frag_event_lifestyle.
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

public abstract class FragEventLifestyleBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragEventLifestyleBinding(DataBindingComponent bindingComponent, View view,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragEventLifestyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragEventLifestyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragEventLifestyleBinding>inflateInternal(inflater, R.layout.frag_event_lifestyle, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the root's layout params are not resolved against any
     * container.
     */
    public static FragEventLifestyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragEventLifestyleBinding bind(View view) {
        return (FragEventLifestyleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_event_lifestyle);
    }
}
