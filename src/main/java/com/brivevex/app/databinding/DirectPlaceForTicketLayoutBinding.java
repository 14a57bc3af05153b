/*
 * Gives typed access to an ImageView and two TextViews of the direct_place_for_ticket_layout
 * layout and offers static factories to inflate or bind it. The constructor copies each view
 * argument into the field of the same name and passes 0 as the local field count. Every inflate
 * overload ends in inflateInternal with the layout id. The bind method casts the binding that
 * ViewDataBinding.bind returns for an inflated tree.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class DirectPlaceForTicketLayoutBinding extends ViewDataBinding {

    public static final int localFieldCount;
    public final ImageView imageView;
    public final TextView textView;
    public final TextView textView2;

    static {
        localFieldCount = 0;
    }

    public DirectPlaceForTicketLayoutBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    public static DirectPlaceForTicketLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DirectPlaceForTicketLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DirectPlaceForTicketLayoutBinding>inflateInternal(inflater, R.layout.direct_place_for_ticket_layout, root, attachToRoot, component);
    }

    public static DirectPlaceForTicketLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is looked up against R.layout.direct_place_for_ticket_layout with the default
     * component, and the result is cast to this type.
     */
    public static DirectPlaceForTicketLayoutBinding bind(View view) {
        return (DirectPlaceForTicketLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.direct_place_for_ticket_layout);
    }
}
