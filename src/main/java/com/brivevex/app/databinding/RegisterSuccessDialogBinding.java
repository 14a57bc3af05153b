package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterSuccessDialogBinding extends ViewDataBinding {
    public static final int defaultFlags;

    public final TextView actionView;

    public final ImageView iconView;

    public final TextView messageView;

    public final ImageView titleView;

    public final TextView extraTextView;

    static {
        defaultFlags = 0;
    }

    /**
     * The view comes first and the component last. titleView is an ImageView, so swapping the two
     * image arguments compiles silently.
     */
    public RegisterSuccessDialogBinding(View view, ImageView icon, ImageView title, TextView action, TextView message, TextView extraText, DataBindingComponent component) {
        super(component, view, 0);
        this.iconView = icon;
        this.actionView = action;
        this.titleView = title;
        this.messageView = message;
        this.extraTextView = extraText;
    }
}
