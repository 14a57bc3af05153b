package com.brivevex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Four views, each assigned once in the constructor into public final fields.
 */
public abstract class FragmentVoucherContainerBinding extends j_2 {

    public final LinearLayout layoutButton;
    public final TextView tvAMVVoucher;
    public final TextView tvWAONVoucher;
    public final ViewPager2 viewPagerVoucher;
    public FragmentVoucherContainerBinding(c_2 bindingComponent, View root, LinearLayout layoutButton, TextView tvAMVVoucher, TextView tvWAONVoucher, ViewPager2 viewPagerVoucher) {
        // The second argument to j_2 is a constant 0, not a caller value.
        super(root, 0, bindingComponent);
        this.layoutButton = layoutButton;
        this.tvAMVVoucher = tvAMVVoucher;
        this.tvWAONVoucher = tvWAONVoucher;
        this.viewPagerVoucher = viewPagerVoucher;
    }

}
