package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.CustomViewPager;

public abstract class ActivityHomeFanClubBinding extends ViewDataBinding {

    public final ImageView floatingAdd;

    public final View ivBG;

    public final LifeStyleToolbar toolbarLifeStyle;

    public final TextView tvMyReview;

    public final TextView tvReview;

    public final View viewMyReview;

    public final View viewReview;

    public final CustomViewPager viewpagerReview;

    protected ActivityHomeFanClubBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView floatingAdd,
            View ivBG,
            LifeStyleToolbar toolbarLifeStyle,
            TextView tvMyReview,
            TextView tvReview,
            View viewMyReview,
            View viewReview,
            CustomViewPager viewpagerReview) {
        super(_bindingComponent, _root, 0);
        this.floatingAdd = floatingAdd;
        this.ivBG = ivBG;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.tvMyReview = tvMyReview;
        this.tvReview = tvReview;
        this.viewMyReview = viewMyReview;
        this.viewReview = viewReview;
        this.viewpagerReview = viewpagerReview;
    }

    public static ActivityHomeFanClubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeFanClubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityHomeFanClubBinding>inflateInternal(inflater, R.layout.activity_home_fan_club, root, attachToRoot, component);
    }

    public static ActivityHomeFanClubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeFanClubBinding bind(View view) {
        return (ActivityHomeFanClubBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_home_fan_club);
    }
}
