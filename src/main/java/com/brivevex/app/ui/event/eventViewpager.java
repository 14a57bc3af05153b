/*
 * Serves pages from two parallel public lists: each page's fragment and its tab title sit at the
 * same index.
 */
package com.brivevex.app.ui.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class eventViewpager extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public eventViewpager(@NonNull FragmentManager fm) {
        super(fm);
    }
    @Override
    public final int getCount() {
        return fragments.size();
    }
    @NonNull
    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Nullable
    @Override
    public final CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment, since the page count comes from fragments
        // alone.
        return this.titles.get(position);
    }
}
