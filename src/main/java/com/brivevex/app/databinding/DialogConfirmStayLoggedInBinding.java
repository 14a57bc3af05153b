/*
 * Exposes the two buttons of the dialog_confirm_stay_logged_in layout, a confirm and a cancel
 * button, and the static methods that inflate or bind it. Every inflate overload ends in the
 * four-argument one, which hands this layout id to inflateInternal. bind wraps a tree that is
 * already inflated. Only the references are kept; click handling belongs to the caller.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmStayLoggedInBinding extends ViewDataBinding {
    public DialogConfirmStayLoggedInBinding(DataBindingComponent _bindingComponent, View _root
        , Button confirmButton, Button cancelButton) {
        // The 0 means no observable fields are tracked for this binding.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
    public final Button confirmButton;
    public final Button cancelButton;

    public static final int sIncludeId = 0;

    public static DialogConfirmStayLoggedInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmStayLoggedInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding cast to this type; root is the parent only
        // if attachToRoot is true.
        return ViewDataBinding.<DialogConfirmStayLoggedInBinding>inflateInternal(inflater, R.layout.dialog_confirm_stay_logged_in, root, attachToRoot, component);
    }

    public static DialogConfirmStayLoggedInBinding inflate(LayoutInflater inflater) {
        // No parent: the view comes back detached with unresolved root layout parameters.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmStayLoggedInBinding bind(View view) {
        // Throws ClassCastException if the view's binding is of another type.
        return (DialogConfirmStayLoggedInBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm_stay_logged_in);
    }
}
