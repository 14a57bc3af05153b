package com.brivevex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the check icon, colour container and label of a vehicle colour item. Fields are final and
 * assigned once.
 */
public abstract class ItemVehicleColorBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final AppCompatImageView imageViewCheck;
    public final LinearLayout colorContainer;
    public final TextView textView;

    static {
        // Static-block assignment keeps this out of compile-time constant inlining.
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemVehicleColorBinding(DataBindingComponent bindingComponent, View root_, AppCompatImageView imageViewCheck,
            LinearLayout colorContainer, TextView textView) {
        // Passes 0, the same value as LOCAL_FIELD_COUNT.
        super(bindingComponent, root_, 0);
        this.imageViewCheck = imageViewCheck;
        this.colorContainer = colorContainer;
        this.textView = textView;
    }
}
