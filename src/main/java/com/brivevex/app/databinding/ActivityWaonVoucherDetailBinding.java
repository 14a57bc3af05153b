/*
 * Declares the binding for the activity_waon_voucher_detail layout. It exposes no view fields, and
 * its static inflate and bind methods create or attach instances for that layout through the data
 * binding library, filling in the default component when none is given.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWaonVoucherDetailBinding extends ViewDataBinding {

    /**
     * The parameter order differs from the base class: the int i is passed on as the count of
     * observable local fields.
     */
    public ActivityWaonVoucherDetailBinding(View view, int i, Object bindingComponent) {
        super(bindingComponent, view, i);
    }

    public static ActivityWaonVoucherDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWaonVoucherDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding typed by the explicit type argument.
        return ViewDataBinding.<ActivityWaonVoucherDetailBinding>inflateInternal(inflater, R.layout.activity_waon_voucher_detail, root, attachToRoot, component);
    }

    public static ActivityWaonVoucherDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWaonVoucherDetailBinding bind(View view) {
        return (ActivityWaonVoucherDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_waon_voucher_detail);
    }
}
