package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Cancel is a Button while confirm is a TextView, so code that styles both must handle the two
 * types separately.
 */
public abstract class DialogDeleteReviewBinding extends j_2 {
    public DialogDeleteReviewBinding(c_2 _bindingComponent, View _root
        , TextView titleTextView, Button cancelButton, ImageView closeImageView
        , TextView contentTextView, TextView confirmTextView) {
        // Views are stored as passed, without null checks.
        super(_root, 0, _bindingComponent);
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
