/*
 * Holds the five views of the dialog_facility_notice layout, a close icon, an OK button, an image
 * and title and content text, together with the static methods that inflate or bind it. Every
 * inflate overload ends in the four-argument one, which passes this layout id to inflateInternal,
 * while bind wraps a tree already inflated.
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

public abstract class DialogFacilityNoticeBinding extends ViewDataBinding {
    public DialogFacilityNoticeBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView closeImageView, Button okButton, ImageView imageView
        , TextView titleTextView, TextView contentTextView) {
        // The 0 means the base class tracks no observable fields for this binding.
        super(_bindingComponent, _root, 0);
        this.closeImageView = closeImageView;
        this.okButton = okButton;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.contentTextView = contentTextView;
    }
    public final ImageView closeImageView;
    public final Button okButton;
    /**
     * Plain image slot with no content set by the binding; the caller supplies any drawable.
     */
    public final ImageView imageView;
    public final TextView titleTextView;
    public final TextView contentTextView;

    public static final int sIncludeId = 0;

    public static DialogFacilityNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFacilityNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding cast to this type.
        return ViewDataBinding.<DialogFacilityNoticeBinding>inflateInternal(inflater, R.layout.dialog_facility_notice, root, attachToRoot, component);
    }

    public static DialogFacilityNoticeBinding inflate(LayoutInflater inflater) {
        // No parent: the view comes back detached and must be added by the caller.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFacilityNoticeBinding bind(View view) {
        // Throws ClassCastException when the view's binding is of another type.
        return (DialogFacilityNoticeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_facility_notice);
    }
}
