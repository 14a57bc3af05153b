package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCtBmiBinding extends ViewDataBinding {

    public final View bmiIndicator;
    public final TextView tvBmiType;
    public final TextView tvBmiValue;
    /**
     * Parameters come value, type, indicator, unlike the field order. tvBmiValue and tvBmiType are
     * both TextViews, so a swap still compiles.
     */
    public ItemCtBmiBinding(DataBindingComponent bindingComponent, View root, TextView tvBmiValue, TextView tvBmiType, View bmiIndicator) {
        super(bindingComponent, root, 0);
        this.bmiIndicator = bmiIndicator;
        this.tvBmiType = tvBmiType;
        this.tvBmiValue = tvBmiValue;
    }

}
