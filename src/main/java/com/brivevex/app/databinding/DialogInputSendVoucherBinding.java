/*
 * Holds the three views of the dialog_input_send_voucher layout, a cancel button, an OK button and
 * the voucher input field, along with the static methods that inflate or bind it. The two shorter
 * inflate overloads add the default component and delegate to the four-argument one, which calls
 * inflateInternal with this layout id; bind wraps views that exist already.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputSendVoucherBinding extends ViewDataBinding {
    public DialogInputSendVoucherBinding(DataBindingComponent _bindingComponent, View _root
        , Button cancelButton, Button okButton, EditText voucherEditText) {
        // The 0 means no observable fields are tracked for this binding.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.voucherEditText = voucherEditText;
    }
    public final Button cancelButton;
    public final Button okButton;
    /**
     * Reading the entered voucher text is left to the caller.
     */
    public final EditText voucherEditText;

    public static final int sIncludeId = 0;

    public static DialogInputSendVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInputSendVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding cast to this type.
        return ViewDataBinding.<DialogInputSendVoucherBinding>inflateInternal(inflater, R.layout.dialog_input_send_voucher, root, attachToRoot, component);
    }

    public static DialogInputSendVoucherBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place the returned view.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInputSendVoucherBinding bind(View view) {
        // Throws ClassCastException if the view was bound to another layout.
        return (DialogInputSendVoucherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_input_send_voucher);
    }
}
