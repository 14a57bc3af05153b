package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * closeImageView and imageView share a type. Swapping them in a constructor call compiles but
 * binds the wrong view to each field.
 */
public abstract class DialogFacilityNoticeBinding extends ViewDataBinding {
    public DialogFacilityNoticeBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView closeImageView, Button okButton, ImageView imageView
        , TextView titleTextView, TextView contentTextView) {
        super(_bindingComponent, _root, 0);
        this.closeImageView = closeImageView;
        this.okButton = okButton;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.contentTextView = contentTextView;
    }
    public final ImageView closeImageView;
    public final Button okButton;
    public final ImageView imageView;
    public final TextView titleTextView;
    public final TextView contentTextView;

    public static final int sIncludeId = 0;

}
