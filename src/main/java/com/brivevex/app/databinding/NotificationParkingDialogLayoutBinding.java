package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the parking notification dialog's six views; each is final and assigned once in the
 * constructor.
 */
public abstract class NotificationParkingDialogLayoutBinding extends ViewDataBinding {
    public static final int defaultFlags;

    public final TextView descriptionView;

    public final AppCompatImageView closeIconView;

    public final AppCompatImageView iconView;

    public final TextView negativeButtonView;

    public final TextView positiveButtonView;

    public final TextView titleView;

    static {
        defaultFlags = 0;
    }

    /**
     * Argument order differs from field order, so each view must be passed in this exact sequence.
     * Swapping two TextViews compiles but wires the wrong view.
     */
    public NotificationParkingDialogLayoutBinding(DataBindingComponent component, View view, TextView description, TextView negativeButton, AppCompatImageView closeIcon, AppCompatImageView icon, TextView positiveButton, TextView title) {
        super(component, view, 0);
        this.descriptionView = description;
        this.negativeButtonView = negativeButton;
        this.closeIconView = closeIcon;
        this.iconView = icon;
        this.positiveButtonView = positiveButton;
        this.titleView = title;
    }
}
