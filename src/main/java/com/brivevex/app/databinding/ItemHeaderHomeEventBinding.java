/*
 * Abstract binding for the home event header layout, holding left and right banner views in final
 * fields. The inflate overloads end in inflateInternal with R.layout.item_header_home_event, and
 * bind wraps an already inflated view of that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderHomeEventBinding extends ViewDataBinding {

    /**
     * Both banners are plain Views, so only the parameter position separates left from right.
     */
    public final View bannerLeft;
    public final View bannerRight;
    public ItemHeaderHomeEventBinding(DataBindingComponent bindingComponent, View root, View bannerLeft, View bannerRight) {
        // The local field count is 0, so no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.bannerLeft = bannerLeft;
        this.bannerRight = bannerRight;
    }

    public static ItemHeaderHomeEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeaderHomeEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All shorter inflate overloads end here with the layout id.
        return ViewDataBinding.<ItemHeaderHomeEventBinding>inflateInternal(inflater, R.layout.item_header_home_event, root, attachToRoot, component);
    }

    public static ItemHeaderHomeEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeaderHomeEventBinding bind(View view) {
        // The cast holds only for a view from item_header_home_event.
        return (ItemHeaderHomeEventBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_header_home_event);
    }
}
