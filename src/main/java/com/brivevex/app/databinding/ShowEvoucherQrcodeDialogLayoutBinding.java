/*
 * Declares the typed holder for show_evoucher_qrcode_dialog_layout, shaped like the barcode
 * binding with no view fields of its own. Every inflate overload ends in inflateInternal with that
 * layout id, and bind wraps an existing root.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShowEvoucherQrcodeDialogLayoutBinding extends ViewDataBinding {
    public ShowEvoucherQrcodeDialogLayoutBinding(View view, int i11, Object obj) {
        // Reorders its arguments for super: obj is the binding component and i11 the count of
        // observable local fields.
        super(obj, view, i11);
    }

    public static ShowEvoucherQrcodeDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShowEvoucherQrcodeDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ShowEvoucherQrcodeDialogLayoutBinding>inflateInternal(inflater, R.layout.show_evoucher_qrcode_dialog_layout, root, attachToRoot, component);
    }

    public static ShowEvoucherQrcodeDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ShowEvoucherQrcodeDialogLayoutBinding bind(View view) {
        // view must be the root of show_evoucher_qrcode_dialog_layout for the cast to hold.
        return (ShowEvoucherQrcodeDialogLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.show_evoucher_qrcode_dialog_layout);
    }
}
