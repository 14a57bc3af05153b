/*
 * Exposes the three views of the dialog_input_phone_number layout, a save button, the phone number
 * field and a message text, and the static methods that inflate or bind it. Inflation runs through
 * the four-argument overload into inflateInternal with this layout id, and bind wraps an existing
 * tree. The binding reads no input itself.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputPhoneNumberBinding extends ViewDataBinding {
    public DialogInputPhoneNumberBinding(DataBindingComponent _bindingComponent, View _root
        , Button saveButton, EditText phoneEditText, TextView messageTextView) {
        // The 0 means no observable fields are tracked, so typed input triggers no rebind.
        super(_bindingComponent, _root, 0);
        this.saveButton = saveButton;
        this.phoneEditText = phoneEditText;
        this.messageTextView = messageTextView;
    }
    public final Button saveButton;
    /**
     * Reading or validating the entered number is up to the caller.
     */
    public final EditText phoneEditText;
    public final TextView messageTextView;

    public static final int sIncludeId = 0;

    public static DialogInputPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInputPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding, cast to this type.
        return ViewDataBinding.<DialogInputPhoneNumberBinding>inflateInternal(inflater, R.layout.dialog_input_phone_number, root, attachToRoot, component);
    }

    public static DialogInputPhoneNumberBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the view is detached until the caller adds it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInputPhoneNumberBinding bind(View view) {
        // Fails with ClassCastException if the view belongs to another binding type.
        return (DialogInputPhoneNumberBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_input_phone_number);
    }
}
