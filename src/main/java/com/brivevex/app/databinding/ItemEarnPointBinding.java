/*
 * Abstract binding for an earn-point item layout, holding an icon, a name text and a border view
 * in final fields. The inflate overloads reach inflateInternal with R.layout.item_earn_point, and
 * bind wraps an already inflated view of that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEarnPointBinding extends ViewDataBinding {

    public final View border;
    public final ImageView earnPointIcon;
    public final TextView nameEarnPoint;
    /**
     * The parameter order is icon, name, border, while border is declared first. Assignment is by
     * name, so the order only matters to callers.
     */
    public ItemEarnPointBinding(DataBindingComponent bindingComponent, View root, ImageView earnPointIcon, TextView nameEarnPoint, View border) {
        super(bindingComponent, root, 0);
        this.border = border;
        this.earnPointIcon = earnPointIcon;
        this.nameEarnPoint = nameEarnPoint;
    }
    /**
     * A compile-time constant 0, inlined at any use.
     */
    public static final int noId = 0;

    public static ItemEarnPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEarnPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All shorter overloads end here with the layout id.
        return ViewDataBinding.<ItemEarnPointBinding>inflateInternal(inflater, R.layout.item_earn_point, root, attachToRoot, component);
    }

    public static ItemEarnPointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEarnPointBinding bind(View view) {
        // The cast relies on the view being from item_earn_point.
        return (ItemEarnPointBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_earn_point);
    }
}
