/*
 * Supplies ViewPager2 pages from the public fragments list. The caller must fill that list before
 * pages are requested, and createFragment returns the stored instance for the requested position.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

final public class FragmentPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentPagerAdapter(final VoucherContainerFragment fm) {
        super(fm);
    }

    @Override
    public Fragment createFragment(final int position) {
        return fragments.get(position);
    }


    @Override
    public int getItemCount() {
        // The page count always follows the list's current size.
        return fragments.size();
    }
}
