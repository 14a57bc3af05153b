/*
 * Declares the typed view holder for the notification_parking_dialog layout: six public final
 * fields keep the title, description, two icons and two button views that a subclass constructor
 * hands in. Every inflate overload ends in inflateInternal with that layout id, and bind wraps a
 * root inflated elsewhere, so callers get typed fields instead of looking views up by id.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

    public NotificationParkingDialogLayoutBinding(DataBindingComponent component, View view, TextView description, TextView negativeButton, AppCompatImageView closeIcon, AppCompatImageView icon, TextView positiveButton, TextView title) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, so no change
        // listeners are registered for this binding.
        super(component, view, 0);
        this.descriptionView = description;
        this.negativeButtonView = negativeButton;
        this.closeIconView = closeIcon;
        this.iconView = icon;
        this.positiveButtonView = positiveButton;
        this.titleView = title;
    }

    public static NotificationParkingDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationParkingDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NotificationParkingDialogLayoutBinding>inflateInternal(inflater, R.layout.notification_parking_dialog_layout, root, attachToRoot, component);
    }

    public static NotificationParkingDialogLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates the view unattached, without parent
        // layout params; the caller must add it to a hierarchy.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationParkingDialogLayoutBinding bind(View view) {
        // view must be the root of notification_parking_dialog_layout for the cast to hold.
        return (NotificationParkingDialogLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_parking_dialog_layout);
    }
}
