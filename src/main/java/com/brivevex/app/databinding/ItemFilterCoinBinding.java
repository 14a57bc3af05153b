/*
 * Abstract binding for a coin filter item layout, holding one text view in a final field. The
 * inflate overloads end in inflateInternal with R.layout.item_filter_coin, and bind wraps an
 * already inflated view of that layout.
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

public abstract class ItemFilterCoinBinding extends ViewDataBinding {

    public final TextView filterLabel;
    /**
     * A single view kept in a final field, and ViewDataBinding gets 0 as its second argument.
     */
    public ItemFilterCoinBinding(DataBindingComponent bindingComponent, View root, TextView filterLabel) {
        super(bindingComponent, root, 0);
        // The view is stored once and not aliased to any other field.
        this.filterLabel = filterLabel;
    }
    /**
     * A compile-time constant 0, inlined at any use.
     */
    public static final int noId = 0;

    public static ItemFilterCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFilterCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All inflate overloads end here.
        return ViewDataBinding.<ItemFilterCoinBinding>inflateInternal(inflater, R.layout.item_filter_coin, root, attachToRoot, component);
    }

    public static ItemFilterCoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFilterCoinBinding bind(View view) {
        // The cast holds only for a view from item_filter_coin.
        return (ItemFilterCoinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_filter_coin);
    }
}
