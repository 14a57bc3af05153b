/*
 * Typed view holder for activity_home_fan_club: two tab text views, each with an indicator View, a
 * CustomViewPager, an ImageView, a background View and a toolbar. The eight fields map one to one
 * to constructor arguments, with no aliases. Instances come from the inflate overloads or bind.
 */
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

    public final ImageView btnAddReview;

    /**
     * Declared as View, not ImageView.
     */
    public final View ivBG;

    public final LifeStyleToolbar toolbar;

    public final TextView tabMyReview;

    public final TextView tabReview;

    /**
     * Both indicators are plain Views, so only View properties such as visibility or background
     * can be used without a cast.
     */
    public final View indicatorMyReview;

    public final View indicatorReview;

    public final CustomViewPager viewPager;

    /**
     * tabMyReview and tabReview share a type, and so do ivBG and both indicators, so the compiler
     * cannot catch these arguments passed out of order.
     */
    protected ActivityHomeFanClubBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView btnAddReview,
            View ivBG,
            LifeStyleToolbar toolbar,
            TextView tabMyReview,
            TextView tabReview,
            View indicatorMyReview,
            View indicatorReview,
            CustomViewPager viewPager) {
        // Zero observable local fields.
        super(_bindingComponent, _root, 0);
        this.btnAddReview = btnAddReview;
        this.ivBG = ivBG;
        this.toolbar = toolbar;
        this.tabMyReview = tabMyReview;
        this.tabReview = tabReview;
        this.indicatorMyReview = indicatorMyReview;
        this.indicatorReview = indicatorReview;
        this.viewPager = viewPager;
    }

    public static ActivityHomeFanClubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeFanClubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_home_fan_club, attaching to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityHomeFanClubBinding>inflateInternal(inflater, R.layout.activity_home_fan_club, root, attachToRoot, component);
    }

    public static ActivityHomeFanClubBinding inflate(LayoutInflater inflater) {
        // Null parent, not attached; the caller places getRoot().
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeFanClubBinding bind(View view) {
        // The view must be the root of an activity_home_fan_club tree.
        return (ActivityHomeFanClubBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_home_fan_club);
    }
}
