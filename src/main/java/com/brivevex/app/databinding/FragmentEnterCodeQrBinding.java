/*
 * Wraps the views of the fragment_enter_code_qr layout: four EditText fields, a ScrollView
 * container and two TextViews, each set once by the constructor. Static inflate overloads create
 * the tree from R.layout.fragment_enter_code_qr, and bind attaches the binding to a tree that
 * already exists.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEnterCodeQrBinding extends ViewDataBinding {

    public final EditText etFirstCode;

    public final EditText etFourCode;

    public final EditText etSecondCode;

    public final EditText etThirdCode;

    public final ScrollView layoutContainer;

    public final TextView tvForgotPassword;

    public final TextView tvHintSecond;

    /**
     * The EditText arguments come in the order etFirstCode, etFourCode, etSecondCode, etThirdCode,
     * not in numeric order. A subclass that passes them numerically still compiles, because all
     * four share a type, but it binds the wrong fields.
     */
    protected FragmentEnterCodeQrBinding(DataBindingComponent _bindingComponent, View _root,
            EditText etFirstCode,
            EditText etFourCode,
            EditText etSecondCode,
            EditText etThirdCode,
            ScrollView layoutContainer,
            TextView tvForgotPassword,
            TextView tvHintSecond) {
        // 0 means the binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.etFirstCode = etFirstCode;
        this.etFourCode = etFourCode;
        this.etSecondCode = etSecondCode;
        this.etThirdCode = etThirdCode;
        this.layoutContainer = layoutContainer;
        this.tvForgotPassword = tvForgotPassword;
        this.tvHintSecond = tvHintSecond;
    }

    public static FragmentEnterCodeQrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnterCodeQrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentEnterCodeQrBinding>inflateInternal(inflater, R.layout.fragment_enter_code_qr, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument call with a null parent and attachToRoot false.
     */
    public static FragmentEnterCodeQrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnterCodeQrBinding bind(View view) {
        return (FragmentEnterCodeQrBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_code_qr);
    }
}
