package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Cancel is a Button while confirm is a TextView, so code that styles both must handle the two
 * types separately.
 */
public abstract class DialogDeleteReviewBinding extends ViewDataBinding {
    public DialogDeleteReviewBinding(DataBindingComponent _bindingComponent, View _root
        , TextView titleTextView, Button cancelButton, ImageView closeImageView
        , TextView contentTextView, TextView confirmTextView) {
        // Views are stored as passed, without null checks.
        super(_bindingComponent, _root, 0);
        this.titleTextView = titleTextView;
        this.cancelButton = cancelButton;
        this.closeImageView = closeImageView;
        this.contentTextView = contentTextView;
        this.confirmTextView = confirmTextView;
    }
    public final TextView titleTextView;
    public final Button cancelButton;
    public final ImageView closeImageView;
    public final TextView contentTextView;
    public final TextView confirmTextView;

    public static final int sIncludeId = 0;

}
