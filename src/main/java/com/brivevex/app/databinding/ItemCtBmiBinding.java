/*
 * Abstract binding for a BMI item layout. It stores an indicator and two text views in final
 * fields and declares two further assignable text fields. The inflate overloads end in
 * inflateInternal with R.layout.item_ct_bmi, and bind wraps an already inflated view of that
 * layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCtBmiBinding extends ViewDataBinding {

    public final View bmiIndicator;
    public final TextView tvBmiType;
    public final TextView tvBmiValue;
    /** The weight and height terms of the BMI formula, set by the Impl. */
    public TextView tvWeight;
    /**
     * Unlike the three final fields, tvWeight and tvHeight are assignable. This constructor leaves
     * both null.
     */
    public TextView tvHeight;
    /**
     * Parameters run value, type, indicator, which is not the field order. Callers must follow the
     * parameter list.
     */
    public ItemCtBmiBinding(DataBindingComponent bindingComponent, View root, TextView tvBmiValue, TextView tvBmiType, View bmiIndicator) {
        super(bindingComponent, root, 0);
        this.bmiIndicator = bmiIndicator;
        this.tvBmiType = tvBmiType;
        this.tvBmiValue = tvBmiValue;
    }

    public static ItemCtBmiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCtBmiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate overload ends here.
        return ViewDataBinding.<ItemCtBmiBinding>inflateInternal(inflater, R.layout.item_ct_bmi, root, attachToRoot, component);
    }

    public static ItemCtBmiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCtBmiBinding bind(View view) {
        // The cast relies on the view coming from item_ct_bmi.
        return (ItemCtBmiBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ct_bmi);
    }
}
