/*
 * Abstract binding for the voucher container fragment layout. It holds a button row, two voucher
 * text views and a ViewPager2 in final fields. The inflate overloads all reach inflateInternal
 * with R.layout.fragment_voucher_container, with the shorter forms filling in the default
 * component and, for the one-argument form, a null parent. bind wraps an already inflated view of
 * that layout.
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
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentVoucherContainerBinding extends ViewDataBinding {

    public final LinearLayout layoutButton;
    public final TextView tvAMVVoucher;
    public final TextView tvWAONVoucher;
    public final ViewPager2 viewPagerVoucher;
    public FragmentVoucherContainerBinding(DataBindingComponent bindingComponent, View root, LinearLayout layoutButton, TextView tvAMVVoucher, TextView tvWAONVoucher, ViewPager2 viewPagerVoucher) {
        // The second argument to ViewDataBinding is a constant 0, not a caller value.
        super(bindingComponent, root, 0);
        // Fields are final, so a binding keeps these exact views for its lifetime.
        this.layoutButton = layoutButton;
        this.tvAMVVoucher = tvAMVVoucher;
        this.tvWAONVoucher = tvWAONVoucher;
        this.viewPagerVoucher = viewPagerVoucher;
    }

    public static FragmentVoucherContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVoucherContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentVoucherContainerBinding>inflateInternal(inflater, R.layout.fragment_voucher_container, root, attachToRoot, component);
    }

    public static FragmentVoucherContainerBinding inflate(LayoutInflater inflater) {
        // Null parent with attachToRoot false: the root comes back detached, with no parent layout
        // params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVoucherContainerBinding bind(View view) {
        // The cast relies on ViewDataBinding.bind having matched the view to
        // fragment_voucher_container.
        return (FragmentVoucherContainerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_voucher_container);
    }
}
