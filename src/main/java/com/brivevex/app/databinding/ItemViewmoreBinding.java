/*
 * Holds the text view and divider of the view-more item layout and the static inflate and bind
 * methods for R.layout.item_viewmore; both shorter inflate overloads reach inflateInternal through
 * the four-argument one.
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

public abstract class ItemViewmoreBinding extends ViewDataBinding {

    public final TextView tvViewMore;
    public final View viewDivider;

    public ItemViewmoreBinding(DataBindingComponent bindingComponent, View root_, TextView tvViewMore, View viewDivider) {
        // Registers zero observable local fields, so no data change reaches this binding.
        super(bindingComponent, root_, 0);
        this.tvViewMore = tvViewMore;
        this.viewDivider = viewDivider;
    }

    public static ItemViewmoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewmoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemViewmoreBinding>inflateInternal(inflater, R.layout.item_viewmore, root, attachToRoot, component);
    }

    public static ItemViewmoreBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root for the caller to add to a
        // container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewmoreBinding bind(View view) {
        return (ItemViewmoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_viewmore);
    }
}
