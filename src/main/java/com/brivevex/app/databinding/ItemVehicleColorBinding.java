/*
 * Holds the check image, the container and the label of the vehicle color item layout, and
 * provides the inflate and bind entry points for R.layout.item_vehicle_color. The two shorter
 * inflate overloads fill in the default component and delegate to the four-argument overload,
 * which calls inflateInternal. The single-argument overload also passes a null parent with no
 * attachment.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVehicleColorBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final AppCompatImageView imageViewCheck;
    public final LinearLayout colorContainer;
    public final TextView textView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemVehicleColorBinding(DataBindingComponent bindingComponent, View root_, AppCompatImageView imageViewCheck,
            LinearLayout colorContainer, TextView textView) {
        // 0 observed local fields: the views are plain references and nothing here reacts to data
        // changes.
        super(bindingComponent, root_, 0);
        this.imageViewCheck = imageViewCheck;
        this.colorContainer = colorContainer;
        this.textView = textView;
    }

    public static ItemVehicleColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVehicleColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemVehicleColorBinding>inflateInternal(inflater, R.layout.item_vehicle_color, root, attachToRoot, component);
    }

    public static ItemVehicleColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVehicleColorBinding bind(View view) {
        // bind takes a view inflated elsewhere and returns its binding without inflating again.
        return (ItemVehicleColorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vehicle_color);
    }
}
