package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the save button, phone input and message text. The fields are final and set only here,
 * from the matching arguments.
 */
public abstract class DialogInputPhoneNumberBinding extends ViewDataBinding {
    public DialogInputPhoneNumberBinding(DataBindingComponent _bindingComponent, View _root
        , Button saveButton, EditText phoneEditText, TextView messageTextView) {
        super(_bindingComponent, _root, 0);
        this.saveButton = saveButton;
        this.phoneEditText = phoneEditText;
        this.messageTextView = messageTextView;
    }
    public final Button saveButton;
    public final EditText phoneEditText;
    public final TextView messageTextView;

    public static final int sIncludeId = 0;

}
