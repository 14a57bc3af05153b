package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three views, each stored unchanged in a final field. The constructor takes the image
 * first, then the title and content.
 */
public abstract class ChallengeRefuseGroupDialogBinding extends ViewDataBinding {
    public ChallengeRefuseGroupDialogBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imageView, TextView titleTextView, TextView contentTextView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.contentTextView = contentTextView;
    }

    public final ImageView imageView;

    public final TextView titleTextView;

    public final TextView contentTextView;

    public static final int sIncludeId = 0;
}
