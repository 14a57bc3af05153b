package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Dots under the home banner pager, one per banner. DirectoryFragment fills the container; this
 * listener marks the dot of the shown banner selected. The pager loops, so the page index is taken
 * modulo the banner count.
 */
public class MyPageIndicator implements ViewPager.OnPageChangeListener {
    public Context context;
    public ViewGroup containerView;
    public int drawableRes;
    public ViewPager viewPager;
    public int pageCount;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (containerView == null || pageCount <= 0) return;
        int selected = position % pageCount;
        for (int i = 0; i < containerView.getChildCount(); i++) {
            containerView.getChildAt(i).setSelected(i == selected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
