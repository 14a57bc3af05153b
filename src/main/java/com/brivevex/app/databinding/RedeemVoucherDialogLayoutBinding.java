/*
 * Declares the typed holder for the redeem_voucher_dialog layout: two buttons, two image views and
 * two text views, each passed in once by a subclass constructor and kept in a public final field.
 * The inflate overloads all end in inflateInternal with that layout id, while bind attaches to a
 * root inflated elsewhere.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RedeemVoucherDialogLayoutBinding extends ViewDataBinding {
    public static final int defaultFlags;

    public final Button firstButton;

    public final ImageView firstImageView;

    public final TextView firstTextView;

    public final Button secondButton;

    public final ImageView secondImageView;

    public final TextView secondTextView;

    static {
        defaultFlags = 0;
    }

    public RedeemVoucherDialogLayoutBinding(DataBindingComponent component, View view, Button firstButton, Button secondButton, ImageView firstImageView, ImageView secondImageView, TextView firstTextView, TextView secondTextView) {
        // Parameter order is buttons, then images, then texts, which differs from the field order
        // above; a subclass must pass views in this order.
        super(component, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public static RedeemVoucherDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RedeemVoucherDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<RedeemVoucherDialogLayoutBinding>inflateInternal(inflater, R.layout.redeem_voucher_dialog_layout, root, attachToRoot, component);
    }

    public static RedeemVoucherDialogLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the view unattached, without parent layout
        // params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RedeemVoucherDialogLayoutBinding bind(View view) {
        // view must be the root of redeem_voucher_dialog_layout for the cast to hold.
        return (RedeemVoucherDialogLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.redeem_voucher_dialog_layout);
    }
}
