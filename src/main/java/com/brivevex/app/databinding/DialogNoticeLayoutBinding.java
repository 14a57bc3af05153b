/*
 * Exposes the three views of the dialog_notice_layout layout, an OK button, an icon and a message
 * text, and the static methods that inflate or bind it. Every inflate overload ends in the
 * four-argument form, which passes this layout id to inflateInternal, and bind wraps a view tree
 * inflated elsewhere. Each field names a distinct view.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNoticeLayoutBinding extends ViewDataBinding {
    public DialogNoticeLayoutBinding(DataBindingComponent _bindingComponent, View _root
        , Button okButton, ImageView iconImageView, TextView messageTextView) {
        // The 0 means no observable fields are tracked, so nothing rebinds on its own.
        super(_bindingComponent, _root, 0);
        this.okButton = okButton;
        this.iconImageView = iconImageView;
        this.messageTextView = messageTextView;
    }
    public final Button okButton;
    public final ImageView iconImageView;
    public final TextView messageTextView;

    public static final int sIncludeId = 0;

    public static DialogNoticeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNoticeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding, cast to this type; attachToRoot decides
        // whether the view joins root.
        return ViewDataBinding.<DialogNoticeLayoutBinding>inflateInternal(inflater, R.layout.dialog_notice_layout, root, attachToRoot, component);
    }

    public static DialogNoticeLayoutBinding inflate(LayoutInflater inflater) {
        // The returned view has no parent and unresolved root layout parameters.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNoticeLayoutBinding bind(View view) {
        // Fails with ClassCastException for a view bound to a different layout.
        return (DialogNoticeLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_notice_layout);
    }
}
