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

/**
 * Seven views, including a header typed as plain View, so any view type can be passed for it.
 */
public abstract class DialogConfirmHasHeaderBinding extends ViewDataBinding {
    public DialogConfirmHasHeaderBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView closeImageView, TextView titleTextView, TextView contentTextView
        , ImageView iconImageView, TextView confirmTextView, TextView cancelTextView
        , View headerView) {
        super(_bindingComponent, _root, 0);
        this.closeImageView = closeImageView;
        this.titleTextView = titleTextView;
        this.contentTextView = contentTextView;
        this.iconImageView = iconImageView;
        this.confirmTextView = confirmTextView;
        this.cancelTextView = cancelTextView;
        this.headerView = headerView;
    }
    public final ImageView closeImageView;
    public final TextView titleTextView;
    public final TextView contentTextView;
    public final ImageView iconImageView;
    public final TextView confirmTextView;
    public final TextView cancelTextView;
    public final View headerView;

    public static final int sIncludeId = 0;

    public static DialogConfirmHasHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmHasHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogConfirmHasHeaderBinding>inflateInternal(inflater, R.layout.dialog_confirm_has_header, root, attachToRoot, component);
    }

    public static DialogConfirmHasHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmHasHeaderBinding bind(View view) {
        return (DialogConfirmHasHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm_has_header);
    }
}
