/*
 * Serves pages from two parallel lists that callers fill: fragments supplies each page and the
 * page count, and titles supplies the tab text at the same index, so titles needs at least as many
 * entries as fragments.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The fan club's pages (all reviews, my reviews) with their titles, at matching indexes.
 */
public class PagerReviewAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public PagerReviewAdapter(FragmentManager fragmentManager) {
        // Only the visible page is moved to resumed; the other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
