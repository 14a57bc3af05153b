package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public abstract class ActivityChallengesLifeStyleBinding extends ViewDataBinding {

    public final LifeStyleToolbar toolbar;

    public final SwipeRefreshLayout swipeRefresh;

    public final FrameLayout headerContainer;

    public final RecyclerView challengeRecycler;

    public final DilatingDotsProgressBar loadingView;

    protected ActivityChallengesLifeStyleBinding(DataBindingComponent _bindingComponent, View _root,
            LifeStyleToolbar toolbar,
            SwipeRefreshLayout swipeRefresh,
            FrameLayout headerContainer,
            RecyclerView challengeRecycler,
            DilatingDotsProgressBar loadingView) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.headerContainer = headerContainer;
        this.challengeRecycler = challengeRecycler;
        this.loadingView = loadingView;
    }
}
