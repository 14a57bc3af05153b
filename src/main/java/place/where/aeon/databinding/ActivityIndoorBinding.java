/*
 * View binding for the activity_indoor layout: a RelativeLayout root, three BottomNavigationView
 * bars and a ViewPager. inflate creates the tree and bind resolves the children by id, throwing a
 * NullPointerException naming the first missing one. The root view is stored twice, as the private
 * root returned by getRoot and as the public activityIndoorLayout field, so both refer to the same
 * object.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import place.where.aeon.R;

public final class ActivityIndoorBinding implements ViewBinding
{
    private final RelativeLayout rootView;

    public final RelativeLayout activityIndoorLayout;

    public final BottomNavigationView bottomNavigationOthersVenues;

    public final BottomNavigationView bottomNavigationTradeShow;

    public final BottomNavigationView bottomNavigationVnExpo;

    public final ViewPager viewPagerIndoor;

    private ActivityIndoorBinding(RelativeLayout rootView,
                                  RelativeLayout activityIndoorLayout,
                                  BottomNavigationView bottomNavigationOthersVenues,
                                  BottomNavigationView bottomNavigationTradeShow,
                                  BottomNavigationView bottomNavigationVnExpo,
                                  ViewPager viewPagerIndoor)
    {
        this.rootView = rootView;
        this.activityIndoorLayout = activityIndoorLayout;
        this.bottomNavigationOthersVenues = bottomNavigationOthersVenues;
        this.bottomNavigationTradeShow = bottomNavigationTradeShow;
        this.bottomNavigationVnExpo = bottomNavigationVnExpo;
        this.viewPagerIndoor = viewPagerIndoor;
    }

    public static ActivityIndoorBinding bind(View rootView)
    {
        // The cast happens before any lookup, so a wrong root type fails with ClassCastException
        // before the missing-view check can run.
        RelativeLayout activityIndoorLayout = (RelativeLayout) rootView;
        // The three navigation bars are looked up first, then view_pager_indoor; all four must be
        // present, and id tracks the one being checked so a failure reports it.
        int id = R.id.bottom_navigation_others_venues;
        BottomNavigationView bottomNavigationOthersVenues = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigationOthersVenues != null)
        {
            id = R.id.bottom_navigation_trade_show;
            BottomNavigationView bottomNavigationTradeShow = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationTradeShow != null)
            {
                id = R.id.bottom_navigation_vn_expo;
                BottomNavigationView bottomNavigationVnExpo = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
                if (bottomNavigationVnExpo != null)
                {
                    id = R.id.view_pager_indoor;
                    ViewPager viewPagerIndoor = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                    if (viewPagerIndoor != null)
                    {
                        // activityIndoorLayout is passed twice, filling both rootView and the
                        // public field with the same view.
                        return new ActivityIndoorBinding(activityIndoorLayout, activityIndoorLayout,
                                                         bottomNavigationOthersVenues, bottomNavigationTradeShow,
                                                         bottomNavigationVnExpo, viewPagerIndoor);
                    }
                }
            }
        }
        // Example: if bottom_navigation_trade_show is absent, id still holds that id here and the
        // message names it; later views such as view_pager_indoor are never looked up.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    public static ActivityIndoorBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, /* parent */ null, /* attachToParent */ false);
    }

    public static ActivityIndoorBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent)
    {
        // Inflated unattached, then added to parent only when attachToParent is true; a null
        // parent in that case fails in addView.
        View root = inflater.inflate(R.layout.activity_indoor, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot()
    {
        return rootView;
    }
}
