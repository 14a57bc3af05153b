/*
 * Holds the views of the activity_home_life_style layout: four RecyclerViews, a ViewPager2, a
 * LinearLayout, a toolbar and five text views. Eight of the twelve views can be reached under two
 * names, so the twenty fields name twelve widgets. For example, setting an adapter through
 * rvIconConfig replaces the one set through rvStayHeathy. Instances come from the static inflate
 * overloads or bind.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityHomeLifeStyleBinding extends ViewDataBinding {

    public final LinearLayout layoutIndicator;

    /**
     * tvPrivacyPolicy, layoutIndicator, tvViewAllChallenges and tvViewAllEvents each have only one
     * name.
     */
    public final TextView tvPrivacyPolicy;

    /**
     * rvIconConfig is this same RecyclerView.
     */
    public final RecyclerView rvStayHeathy;

    public final RecyclerView rvIconConfig;

    public final RecyclerView rvStayLively;

    public final RecyclerView rvEventConfig;

    public final RecyclerView rvUpcomingChallenges;

    public final RecyclerView rvChallenges;

    public final RecyclerView rvUpcomingEvents;

    public final RecyclerView rvEvents;

    /**
     * header is a second name for this toolbar.
     */
    public final LifeStyleToolbar toolbarLifeStyle;

    public final LifeStyleToolbar header;

    public final TextView tvViewAllChallenges;

    public final TextView tvViewAllEvents;

    public final TextView tvChallengeTitle;

    public final TextView tvChallengesTitle;

    public final TextView tvEventTitle;

    public final TextView tvEventsTitle;

    /**
     * vpBanners is the same ViewPager2, so a page callback registered through either name lands on
     * the one pager.
     */
    public final ViewPager2 viewPager;

    public final ViewPager2 vpBanners;

    /**
     * Twelve views come in and twenty fields go out. The four RecyclerView arguments share a type,
     * so their order must match the callers exactly, or lists would land in the wrong fields and
     * under the wrong aliases.
     */
    protected ActivityHomeLifeStyleBinding(DataBindingComponent _bindingComponent, View _root,
            LinearLayout layoutIndicator,
            TextView tvPrivacyPolicy,
            RecyclerView rvStayHeathy,
            RecyclerView rvStayLively,
            RecyclerView rvUpcomingChallenges,
            RecyclerView rvUpcomingEvents,
            LifeStyleToolbar toolbarLifeStyle,
            TextView tvViewAllChallenges,
            TextView tvViewAllEvents,
            TextView tvChallengeTitle,
            TextView tvEventTitle,
            ViewPager2 viewPager) {
        // Zero observable local fields.
        super(_bindingComponent, _root, 0);
        this.layoutIndicator = layoutIndicator;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.rvStayHeathy = rvStayHeathy;
        // rvIconConfig takes the rvStayHeathy reference; the other aliases below follow the same
        // pattern.
        this.rvIconConfig = rvStayHeathy;
        this.rvStayLively = rvStayLively;
        this.rvEventConfig = rvStayLively;
        this.rvUpcomingChallenges = rvUpcomingChallenges;
        this.rvChallenges = rvUpcomingChallenges;
        this.rvUpcomingEvents = rvUpcomingEvents;
        this.rvEvents = rvUpcomingEvents;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.header = toolbarLifeStyle;
        this.tvViewAllChallenges = tvViewAllChallenges;
        this.tvViewAllEvents = tvViewAllEvents;
        this.tvChallengeTitle = tvChallengeTitle;
        this.tvChallengesTitle = tvChallengeTitle;
        this.tvEventTitle = tvEventTitle;
        this.tvEventsTitle = tvEventTitle;
        this.viewPager = viewPager;
        this.vpBanners = viewPager;
    }

    public static ActivityHomeLifeStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeLifeStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_home_life_style with the supplied component.
        return ViewDataBinding.<ActivityHomeLifeStyleBinding>inflateInternal(inflater, R.layout.activity_home_life_style, root, attachToRoot, component);
    }

    public static ActivityHomeLifeStyleBinding inflate(LayoutInflater inflater) {
        // Unattached inflation with no parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeLifeStyleBinding bind(View view) {
        // Wraps an existing activity_home_life_style tree.
        return (ActivityHomeLifeStyleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_home_life_style);
    }
}
