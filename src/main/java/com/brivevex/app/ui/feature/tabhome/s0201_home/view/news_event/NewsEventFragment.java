/*
 * Hosts a two-tab screen whose pages are a news list and an events list in a custom view pager.
 * Setup builds the pages and their titles into two parallel lists, copies them into the adapter
 * and binds the tab strip to the pager. The same list of page fragments is then used to find and
 * refresh the visible page whenever the screen starts or a tab is chosen.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news_event;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivevex.app.R;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.event.CustomViewPagerEvent;
import com.brivevex.app.ui.event.eventViewpager;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.view.EventFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.NewsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class NewsEventFragment extends BaseFragment {

    TabLayout tabEventLongBien;
    CustomViewPagerEvent viewPagerLongBien;
    /**
     * Pages in tab order, news at index 0 and events at index 1; listTitle holds the matching
     * label at the same index, so both lists must always be added to together.
     */
    ArrayList<Fragment> listFragment = new ArrayList<>();
    ArrayList<String> listTitle = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_news_event;
    }

    @Override
    public void iniView(View v) {
        tabEventLongBien = v.findViewById(R.id.tabEventLongBien);
        viewPagerLongBien = v.findViewById(R.id.viewPagerLongBien);
        setTextHeader(getString(R.string.tab_news_event_directory));
        setUpTabLayoutAndViewPager();
    }


    @Override
    public void onStart() {
        super.onStart();
        refreshList();
    }

    public void refreshList() {
        // TabLayout returns -1 when no tab is selected, which the check below skips; otherwise the
        // index picks the page from listFragment.
        int position = tabEventLongBien.getSelectedTabPosition();
        if (position >= 0) {
            Fragment fragment = listFragment.get(position);
            if (!fragment.isAdded()) return; // a page not created yet loads its own list when it is
            if (fragment instanceof NewsFragment) {
                ((NewsFragment) fragment).refreshList();
            }
            if (fragment instanceof EventFragment) {
                ((EventFragment) fragment).refreshList();
            }
        }
    }

    public void setUpTabLayoutAndViewPager() {
        // With only two pages, a limit of 2 keeps both alive while the other one is shown.
        viewPagerLongBien.setOffscreenPageLimit(2);
        eventViewpager eventViewPagerAdapter = new eventViewpager(getChildFragmentManager());
        viewPagerLongBien.setVisibility(View.VISIBLE);
        // Clearing first keeps a repeated setup from appending a second news page and a second
        // events page.
        listFragment.clear();
        listTitle.clear();
        addNewsCommon();
        addEventCommon();
        for (int i = 0; i < listFragment.size(); i++) {
            Fragment fragment = listFragment.get(i);
            String title = listTitle.get(i);
            eventViewPagerAdapter.fragments.add(fragment);
            eventViewPagerAdapter.titles.add(title);
        }
        viewPagerLongBien.setAdapter(eventViewPagerAdapter);
        // Binding after the adapter is set lets the tab strip create one tab per adapter page.
        tabEventLongBien.setupWithViewPager(viewPagerLongBien);

        tabEventLongBien.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match listFragment indexes, so selecting the second tab refreshes
                // the EventFragment.
                Fragment fragment = listFragment.get(tab.getPosition());
                if (fragment instanceof NewsFragment) {
                    ((NewsFragment) fragment).refreshList();
                }
                if (fragment instanceof EventFragment) {
                    ((EventFragment) fragment).refreshList();
                }
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void addNewsCommon() {
        Fragment newsFragment = new NewsFragment();
        Bundle args = new Bundle();
        // Each page is created with HIDE_TOOLBAR true in its arguments, while this screen sets its
        // own header text in iniView.
        args.putBoolean("HIDE_TOOLBAR", true);
        newsFragment.setArguments(args);
        listFragment.add(newsFragment);
        listTitle.add(getString(R.string.news));
    }

    private void addEventCommon() {
        Fragment eventFragment = new EventFragment();
        Bundle args = new Bundle();
        args.putBoolean("HIDE_TOOLBAR", true);
        eventFragment.setArguments(args);
        listFragment.add(eventFragment);
        listTitle.add(getString(R.string.events));
    }
}
