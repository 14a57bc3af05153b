package com.brivevex.app.databinding;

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

    protected FragmentEnterCodeQrBinding(DataBindingComponent _bindingComponent, View _root,
            EditText etFirstCode,
            EditText etFourCode,
            EditText etSecondCode,
            EditText etThirdCode,
            ScrollView layoutContainer,
            TextView tvForgotPassword,
            TextView tvHintSecond) {
        super(_bindingComponent, _root, 0);
        this.etFirstCode = etFirstCode;
        this.etFourCode = etFourCode;
        this.etSecondCode = etSecondCode;
        this.etThirdCode = etThirdCode;
        this.layoutContainer = layoutContainer;
        this.tvForgotPassword = tvForgotPassword;
        this.tvHintSecond = tvHintSecond;
    }
}
