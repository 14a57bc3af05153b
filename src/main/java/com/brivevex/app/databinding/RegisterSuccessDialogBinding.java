/*
 * Declares the typed holder for the register_success_dialog layout, with ten public view fields
 * backed by only five views. The constructor stores each view in two fields, so closeButton and
 * iconView, okButton and actionView, qrImage and titleView, titleText and messageView, and
 * contentText and extraTextView each name one view.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterSuccessDialogBinding extends ViewDataBinding {
    public static final int defaultFlags;

    public final TextView actionView;

    public final TextView okButton;

    public final ImageView iconView;

    public final ImageView closeButton;

    public final TextView messageView;

    public final TextView titleText;

    public final ImageView titleView;

    public final ImageView qrImage;

    public final TextView extraTextView;

    public final TextView contentText;

    static {
        defaultFlags = 0;
    }

    public RegisterSuccessDialogBinding(View view, ImageView icon, ImageView title, TextView action, TextView message, TextView extraText, DataBindingComponent component) {
        // The component is the last constructor parameter but goes first to ViewDataBinding; the 0
        // means no observable local fields are tracked.
        super(component, view, 0);
        this.iconView = icon;
        // Because the fields alias, a listener set through closeButton is the same one seen
        // through iconView.
        this.closeButton = icon;
        this.actionView = action;
        this.okButton = action;
        this.titleView = title;
        this.qrImage = title;
        this.messageView = message;
        this.titleText = message;
        this.extraTextView = extraText;
        this.contentText = extraText;
    }

    public static RegisterSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<RegisterSuccessDialogBinding>inflateInternal(inflater, R.layout.register_success_dialog, root, attachToRoot, component);
    }

    public static RegisterSuccessDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterSuccessDialogBinding bind(View view) {
        // view must be the root of register_success_dialog for the cast to hold.
        return (RegisterSuccessDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.register_success_dialog);
    }
}
