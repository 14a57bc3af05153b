package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * cancelButton and okButton share the Button type, so their constructor arguments can be swapped
 * without a compile error.
 */
public abstract class DialogInputSendVoucherBinding extends ViewDataBinding {
    public DialogInputSendVoucherBinding(DataBindingComponent _bindingComponent, View _root
        , Button cancelButton, Button okButton, EditText voucherEditText) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.voucherEditText = voucherEditText;
    }
    public final Button cancelButton;
    public final Button okButton;
    public final EditText voucherEditText;

    public static final int sIncludeId = 0;

}
