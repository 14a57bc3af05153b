/*
 * Builds the events screen as a tab strip over a custom view pager, with one tab per event list
 * fragment. iniView finds the views and calls setUpTabLayoutAndViewPager, which fills listFragment
 * and listTitle in step. The common tab is always added, a lifestyle tab once mall configuration
 * is loaded, and a bookmark tab for mall id 20 when an access token is stored. Those lists feed
 * the pager adapter. Both onStart and tab selection tell the fragment at the selected position to
 * reload its data.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.event.CustomViewPagerEvent;
import com.brivevex.app.ui.event.EventCommonFragment;
import com.brivevex.app.ui.event.bookmark.EventBookmarkFragment;
import com.brivevex.app.ui.event.eventViewpager;
import com.brivevex.app.ui.event.lifestyle.EventLifeStyleFragment;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.account.devicetoken.GsonHelper;

public class EventFragment extends BaseFragment {

    TabLayout tabEventLongBien;
    CustomViewPagerEvent viewPagerLongBien;
    /**
     * Parallel lists: the title at index i labels the fragment at index i, and that index is also
     * the tab and pager position.
     */
    ArrayList<Fragment> listFragment = new ArrayList<>();
    ArrayList<String> listTitle = new ArrayList<>();
    private eventViewpager eventViewpager;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_event;
    }

    @Override
    public void iniView(View v) {
        tabEventLongBien = (TabLayout) v.findViewById(R.id.tabEventLongBien);
        viewPagerLongBien = (CustomViewPagerEvent) v.findViewById(R.id.viewPagerLongBien);
        setTextHeader(getString(R.string.tab_event_directory));
        setUpTabLayoutAndViewPager();

        Bundle args = getArguments();
        // A missing bundle or missing flag keeps the toolbar visible; only a true HIDE_TOOLBAR
        // value hides it.
        if (args != null && args.getBoolean("HIDE_TOOLBAR", false)) {
            v.findViewById(R.id.toolbar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the visible tab each time the fragment starts, not only on first creation.
        refreshList();
    }
    /**
     * Returns early until iniView has found the tab layout, so a call made before the view exists
     * does nothing.
     */
    public void refreshList(){
        int position;
        Fragment fragment;
        if (tabEventLongBien == null) {
            return;
        }
        position = tabEventLongBien.getSelectedTabPosition();
        // getSelectedTabPosition gives -1 when no tab is selected, which this check skips;
        // otherwise the position indexes listFragment because the tabs were created from that list
        // in order.
        if (position >= 0) {
            fragment = listFragment.get(position);
            if (fragment instanceof EventLifeStyleFragment) {
                ((EventLifeStyleFragment) fragment).refreshListLifeStyle();
            }
            if(fragment instanceof EventCommonFragment){
                ((EventCommonFragment) fragment).reFreshData();
            }
            if(fragment instanceof EventBookmarkFragment){
                ((EventBookmarkFragment) fragment).reFreshData();
            }
        }
    }

    public void setUpTabLayoutAndViewPager() {
        int idMall;
        // The selected mall must already be stored as JSON under selected_mall; its id decides
        // whether the bookmark tab is offered.
        MallData mallData = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().sharedPreferences.getString("selected_mall", ""));
        idMall = mallData.id;
        // With at most three tabs, keeping two pages alive on each side means no tab's fragment is
        // destroyed while swiping between them.
        viewPagerLongBien.setOffscreenPageLimit(2);
        eventViewpager = new eventViewpager(getChildFragmentManager());
        // Clearing first means a repeated call rebuilds the tabs instead of appending duplicates
        // to the lists kept in fields.
        listFragment.clear();
        listTitle.clear();

        addEventCommon();
        if(MallConfigs.getInstance().isMallDataLoaded) { // Tab LifeStyle
            addEventLifeStyle();
        }
        // Even for this mall, addEventBookmark still leaves the tab out when no access token is
        // stored.
        if(idMall == 20){ // Tab Bookmark
            addEventBookmark();
        }


        // A single tab needs no strip; for example, a mall other than 20 whose config is not yet
        // loaded shows only the common list.
        if(listFragment.size() == 1){
            tabEventLongBien.setVisibility(View.GONE);
        }
        // Copies both lists into the adapter in the same order, so adapter position, tab position
        // and listFragment index all agree.
        for (int i = 0; i < listFragment.size(); i++) {
            eventViewpager.fragments.add(listFragment.get(i));
            eventViewpager.titles.add(listTitle.get(i));
        }
        viewPagerLongBien.setAdapter(eventViewpager);
        tabEventLongBien.setupWithViewPager(viewPagerLongBien);
        viewPagerLongBien.setVisibility(View.VISIBLE);

        // Only onTabSelected acts. It refreshes the fragment at the tab's position and, for the bookmark tab, first
        // tracks an analytics event.
        tabEventLongBien.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab.getPosition indexes listFragment directly, relying on the tabs having been
                // built from it in order.
                Fragment fragment = listFragment.get(tab.getPosition());
                if (fragment instanceof EventLifeStyleFragment) {
                    ((EventLifeStyleFragment) fragment).refreshListLifeStyle();
                }
                if(fragment instanceof EventCommonFragment){
                    ((EventCommonFragment)fragment).reFreshData();
                }
                if (fragment instanceof EventBookmarkFragment) {
                    new GAManager(getContext()).trackEvent(MallEvents.eventScreenEventBookmark);
                    ((EventBookmarkFragment) fragment).reFreshData();
                }
            }
        });
    }

    private void addEventCommon(){
        EventCommonFragment eventCommonFragment = new EventCommonFragment();
        listFragment.add(eventCommonFragment);
        listTitle.add(getString(R.string.eventCommon));
    }

    private void addEventLifeStyle(){
        EventLifeStyleFragment eventLifeStyleFragment = new EventLifeStyleFragment();
        listFragment.add(eventLifeStyleFragment);
        listTitle.add(getString(R.string.eventLifeStyle));
    }

    private void addEventBookmark(){
        // With no stored access token the bookmark tab is not added; with one, it is added last,
        // after the common and lifestyle tabs.
        String accessToken = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
        if(accessToken == null){
            return;
        }
        EventBookmarkFragment eventBookmarkFragment = new EventBookmarkFragment();
        listFragment.add(eventBookmarkFragment);
        listTitle.add(getString(R.string.eventSave));
    }
}
