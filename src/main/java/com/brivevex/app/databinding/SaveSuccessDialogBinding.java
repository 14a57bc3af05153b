/*
 * Declares the typed holder for the save_success_dialog layout, storing five constructor views in
 * nine final fields plus one mutable field. The icon goes to iconView and ivIcon, the message to
 * messageView and tvMessage, and the extra text to extraTextView, tvDescription and tvSubMessage,
 * so a write through any alias reaches the same view. inflate and bind resolve that layout id
 * through ViewDataBinding.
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

public abstract class SaveSuccessDialogBinding extends ViewDataBinding {
    public static final int defaultFlags;

    public final TextView actionView;

    public final ImageView iconView;

    public final ImageView ivIcon;

    public final TextView messageView;

    public final TextView tvMessage;

    public final ImageView titleView;

    public final TextView extraTextView;

    /** A second button; set by the Impl. */
    public TextView btnCancel;

    public final TextView tvDescription;

    public final TextView tvSubMessage;

    static {
        defaultFlags = 0;
    }

    public SaveSuccessDialogBinding(View view, ImageView icon, ImageView title, TextView action, TextView message, TextView extraText, DataBindingComponent component) {
        // The component comes last in the parameter list but first to super; the 0 means no
        // observable fields are tracked.
        super(component, view, 0);
        this.iconView = icon;
        this.ivIcon = icon;
        this.actionView = action;
        this.titleView = title;
        this.messageView = message;
        this.tvMessage = message;
        this.extraTextView = extraText;
        this.tvDescription = extraText;
        // One TextView lands in three fields, so text set through tvSubMessage is what
        // tvDescription shows; btnCancel is not assigned here and stays null after this
        // constructor.
        this.tvSubMessage = extraText;
    }

    public static SaveSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SaveSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SaveSuccessDialogBinding>inflateInternal(inflater, R.layout.save_success_dialog, root, attachToRoot, component);
    }

    public static SaveSuccessDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SaveSuccessDialogBinding bind(View view) {
        // view must be the root of save_success_dialog for the cast to hold.
        return (SaveSuccessDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.save_success_dialog);
    }
}
