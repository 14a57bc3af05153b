/*
 * Serves a caller-filled list of Fragment instances to ViewPager2 by position. The page count is
 * the list's size, and createFragment returns the stored instance at that index instead of making
 * a new one.
 */
package com.brivevex.app.ui.feature.redeem.tenant;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class FragmentPagerAdapter
        extends FragmentStateAdapter {

    /**
     * Filled by the caller; each element is cast to Fragment when served.
     */
    public final ArrayList fragments = new ArrayList<>();

    public FragmentPagerAdapter(@NotNull DepartmentFragment fragment) {
        super(fragment);
    }

    @NotNull
    @Override
    public final Fragment createFragment(int position) {
        return (Fragment)this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

}
