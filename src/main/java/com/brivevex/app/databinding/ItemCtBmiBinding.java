package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemCtBmiBinding extends j_2 {

    public final View bmiIndicator;
    public final TextView tvBmiType;
    public final TextView tvBmiValue;
    /**
     * Parameters come value, type, indicator, unlike the field order. tvBmiValue and tvBmiType are
     * both TextViews, so a swap still compiles.
     */
    public ItemCtBmiBinding(c_2 bindingComponent, View root, TextView tvBmiValue, TextView tvBmiType, View bmiIndicator) {
        super(root, 0, bindingComponent);
        this.bmiIndicator = bmiIndicator;
        this.tvBmiType = tvBmiType;
        this.tvBmiValue = tvBmiValue;
    }

}
