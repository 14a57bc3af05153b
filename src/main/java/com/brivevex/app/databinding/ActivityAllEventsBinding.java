/*
 * Abstract data binding for activity_all_events that gives typed access to a toolbar, a
 * swipe-to-refresh container, the events list and a dots loading indicator. The static inflate and
 * bind methods route through ViewDataBinding with the layout id, and the subclass passes the four
 * views to the constructor.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public abstract class ActivityAllEventsBinding extends ViewDataBinding {

    public final LifeStyleToolbar toolbar;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView rvEvents;

    public final DilatingDotsProgressBar loadingView;

    protected ActivityAllEventsBinding(DataBindingComponent _bindingComponent, View _root,
            LifeStyleToolbar toolbar,
            SwipeRefreshLayout swipeRefresh,
            RecyclerView rvEvents,
            DilatingDotsProgressBar loadingView) {
        // No observable fields are tracked, so the local field count passed up is zero.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.rvEvents = rvEvents;
        this.loadingView = loadingView;
    }

    public static ActivityAllEventsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other inflate overloads call this one with the default binding component.
     */
    public static ActivityAllEventsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAllEventsBinding>inflateInternal(inflater, R.layout.activity_all_events, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller adds the root itself.
     */
    public static ActivityAllEventsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of an inflated activity_all_events layout.
     */
    public static ActivityAllEventsBinding bind(View view) {
        return (ActivityAllEventsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_all_events);
    }
}
