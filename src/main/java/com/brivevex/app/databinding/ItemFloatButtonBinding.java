/*
 * Abstract binding for a floating button item layout, holding a badge and an icon ImageView in
 * final fields. The inflate overloads end in inflateInternal with R.layout.item_float_button, and
 * bind wraps an already inflated view of that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFloatButtonBinding extends ViewDataBinding {

    /**
     * Both fields share one type, so only the parameter position tells badge from icon.
     */
    public final ImageView floatBadge;
    public final ImageView floatIcon;
    /**
     * floatBadge and floatIcon are both ImageViews, so swapped arguments compile unnoticed.
     */
    public ItemFloatButtonBinding(DataBindingComponent bindingComponent, View root, ImageView floatBadge, ImageView floatIcon) {
        super(bindingComponent, root, 0);
        this.floatBadge = floatBadge;
        this.floatIcon = floatIcon;
    }
    /**
     * A compile-time constant 0, inlined at any use.
     */
    public static final int noId = 0;

    public static ItemFloatButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFloatButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every shorter overload ends here with the layout id.
        return ViewDataBinding.<ItemFloatButtonBinding>inflateInternal(inflater, R.layout.item_float_button, root, attachToRoot, component);
    }

    public static ItemFloatButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFloatButtonBinding bind(View view) {
        // The cast relies on the view being from item_float_button.
        return (ItemFloatButtonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_float_button);
    }
}
