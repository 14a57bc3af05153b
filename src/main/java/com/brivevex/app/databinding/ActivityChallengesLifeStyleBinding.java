/*
 * Abstract data binding for activity_challenges_life_style: a toolbar, a swipe-to-refresh
 * container, a header FrameLayout, the challenge list and a dots loading view. Its inflate and
 * bind methods pass the layout id to ViewDataBinding, and the subclass hands the five views to the
 * constructor, which stores each one in a single field.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
        // No observable fields are tracked, so zero is passed as the local field count.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.headerContainer = headerContainer;
        this.challengeRecycler = challengeRecycler;
        this.loadingView = loadingView;
    }

    public static ActivityChallengesLifeStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Shorthand that uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChallengesLifeStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a root but attachToRoot false, the root only supplies layout params and the caller
        // attaches the view.
        return ViewDataBinding.<ActivityChallengesLifeStyleBinding>inflateInternal(inflater, R.layout.activity_challenges_life_style, root, attachToRoot, component);
    }

    public static ActivityChallengesLifeStyleBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the caller places the root view.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChallengesLifeStyleBinding bind(View view) {
        // Only valid on the root of an inflated activity_challenges_life_style layout, because the
        // cast assumes that.
        return (ActivityChallengesLifeStyleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_challenges_life_style);
    }
}
