/*
 * Supplies static factories that inflate or bind the dialog_verify_success layout with the data
 * binding library; it keeps no view references. Every inflate path reaches inflateInternal with
 * that layout id, and the default component fills in when none is given.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogVerifySuccessBinding extends ViewDataBinding {
    /**
     * obj becomes the binding component, and i is passed on as the local field count, in the order
     * ViewDataBinding expects.
     */
    public DialogVerifySuccessBinding(View view, int i, Object obj) {
        super(obj, view, i);
    }

    public static DialogVerifySuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerifySuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogVerifySuccessBinding>inflateInternal(inflater, R.layout.dialog_verify_success, root, attachToRoot, component);
    }

    public static DialogVerifySuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the view up against R.layout.dialog_verify_success and casts the resulting binding to
     * this type.
     */
    public static DialogVerifySuccessBinding bind(View view) {
        return (DialogVerifySuccessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verify_success);
    }
}
