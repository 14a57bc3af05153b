package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Holds the save button, phone input and message text. The fields are final and set only here,
 * from the matching arguments.
 */
public abstract class DialogInputPhoneNumberBinding extends j_2 {
    public DialogInputPhoneNumberBinding(c_2 _bindingComponent, View _root
        , Button saveButton, EditText phoneEditText, TextView messageTextView) {
        super(_root, 0, _bindingComponent);
        this.saveButton = saveButton;
        this.phoneEditText = phoneEditText;
        this.messageTextView = messageTextView;
    }
    public final Button saveButton;
    public final EditText phoneEditText;
    public final TextView messageTextView;

    public static final int sIncludeId = 0;

}
