/*
 * Exposes the views of the event title layout, three of them under two names: imgEvent is the same
 * view as ivBackground, tvTime as tvDate, and lineLocation as viewBetween. Those aliases are final
 * and fixed by the constructor, while imgLocation is the one mutable field and stays null until a
 * subclass assigns it. The static inflate and bind methods produce the binding for
 * R.layout.layout_title_event through inflateInternal or the library's bind.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTitleEventBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final ConstraintLayout root;
    public final AppCompatImageView ivBackground;
    public final AppCompatImageView imgEvent;
    public final ImageView ivDate;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvTime;
    public final AppCompatTextView tvLocation;
    public final View viewBetween;
    /** The location pin; set by the Impl. */
    public ImageView imgLocation;
    public final View lineLocation;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutTitleEventBinding(DataBindingComponent bindingComponent, View root_, ConstraintLayout root,
            AppCompatImageView ivBackground, ImageView ivDate, AppCompatTextView tvTitle, AppCompatTextView tvDate,
            AppCompatTextView tvLocation, View viewBetween) {
        // Passes zero observable local fields to the base class.
        super(bindingComponent, root_, 0);
        this.root = root;
        this.ivBackground = ivBackground;
        // imgEvent gets the same reference as ivBackground, so an image set through one name shows
        // through the other.
        this.imgEvent = ivBackground;
        this.ivDate = ivDate;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        // tvTime and tvDate are one TextView, so text set through either name replaces what the
        // other shows.
        this.tvTime = tvDate;
        this.tvLocation = tvLocation;
        this.viewBetween = viewBetween;
        // lineLocation is viewBetween under a second name.
        this.lineLocation = viewBetween;
    }

    public static LayoutTitleEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTitleEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutTitleEventBinding>inflateInternal(inflater, R.layout.layout_title_event, root, attachToRoot, component);
    }

    public static LayoutTitleEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTitleEventBinding bind(View view) {
        return (LayoutTitleEventBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_title_event);
    }
}
