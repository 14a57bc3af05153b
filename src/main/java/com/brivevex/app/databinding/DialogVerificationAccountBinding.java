/*
 * Provides static factories that inflate or bind the dialog_verification_account layout through
 * the data binding library, and declares no view fields of its own. Both multi-argument inflate
 * overloads lead to inflateInternal with that layout id. The bind method casts what
 * ViewDataBinding.bind returns for the same id.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogVerificationAccountBinding extends ViewDataBinding {
    /**
     * The arguments are reordered for the superclass, which takes the component first, then the
     * root view, then i as the count of observable local fields.
     */
    public DialogVerificationAccountBinding(View view, int i, Object obj) {
        super(obj, view, i);
    }

    public static DialogVerificationAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogVerificationAccountBinding>inflateInternal(inflater, R.layout.dialog_verification_account, root, attachToRoot, component);
    }

    public static DialogVerificationAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVerificationAccountBinding bind(View view) {
        return (DialogVerificationAccountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_verification_account);
    }
}
