package com.brivevex.app.databinding;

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
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.rvEvents = rvEvents;
        this.loadingView = loadingView;
    }
}
