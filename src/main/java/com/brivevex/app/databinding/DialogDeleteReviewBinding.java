/*
 * Holds the five views of the dialog_delete_review layout, a title, content text, close icon, a
 * cancel Button and a confirm control typed as TextView, plus the static methods that inflate or
 * bind it. The inflate overloads reach inflateInternal with this layout id through the
 * four-argument form, and bind wraps an existing tree.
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

public abstract class DialogDeleteReviewBinding extends ViewDataBinding {
    public DialogDeleteReviewBinding(DataBindingComponent _bindingComponent, View _root
        , TextView titleTextView, Button cancelButton, ImageView closeImageView
        , TextView contentTextView, TextView confirmTextView) {
        // 0 observable fields are tracked, so nothing here rebinds from a model.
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
    /**
     * Confirm control typed as a TextView, so Button-specific methods need a cast.
     */
    public final TextView confirmTextView;

    public static final int sIncludeId = 0;

    public static DialogDeleteReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDeleteReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding, cast to this type.
        return ViewDataBinding.<DialogDeleteReviewBinding>inflateInternal(inflater, R.layout.dialog_delete_review, root, attachToRoot, component);
    }

    public static DialogDeleteReviewBinding inflate(LayoutInflater inflater) {
        // The result has no parent; the caller must add it, for example as dialog content.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDeleteReviewBinding bind(View view) {
        // The cast fails with ClassCastException for a view bound to another layout.
        return (DialogDeleteReviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_delete_review);
    }
}
