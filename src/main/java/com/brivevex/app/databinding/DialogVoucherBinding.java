/*
 * Holds typed references to six views of the dialog_voucher layout (one Button, three ImageViews
 * and two TextViews) and provides static factories that inflate or bind that layout. The
 * constructor stores each view argument in the field of the same name and tells the superclass
 * there are no observable local fields. Inflation goes through inflateInternal with
 * R.layout.dialog_voucher, using the default component unless one is supplied.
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

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class DialogVoucherBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block, the same 0 the constructor passes as the superclass's local
     * field count.
     */
    public static final int localFieldCount;
    public final Button button;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final TextView textView;
    public final TextView textView2;

    static {
        localFieldCount = 0;
    }

    /**
     * The parameter order differs from the field order: imageView comes before button, so callers
     * must forward the views in this order.
     */
    public DialogVoucherBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, Button button, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.button = button;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView = textView;
        this.textView2 = textView2;
    }

    public static DialogVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogVoucherBinding>inflateInternal(inflater, R.layout.dialog_voucher, root, attachToRoot, component);
    }

    public static DialogVoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVoucherBinding bind(View view) {
        return (DialogVoucherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_voucher);
    }
}
