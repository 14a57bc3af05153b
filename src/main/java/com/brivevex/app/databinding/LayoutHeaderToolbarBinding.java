/*
 * Holds the Toolbar of the header toolbar layout and exposes inflate and bind entry points for
 * R.layout.layout_header_toolbar. The shorter inflate overloads fill in the default component and
 * delegate to the four-argument one.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHeaderToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public LayoutHeaderToolbarBinding(DataBindingComponent bindingComponent, View root_, Toolbar toolbar) {
        // Registers zero observable local fields, so field changes never trigger a rebind of this
        // layout.
        super(bindingComponent, root_, 0);
        this.toolbar = toolbar;
    }

    public static LayoutHeaderToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHeaderToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutHeaderToolbarBinding>inflateInternal(inflater, R.layout.layout_header_toolbar, root, attachToRoot, component);
    }

    public static LayoutHeaderToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHeaderToolbarBinding bind(View view) {
        // Wraps a view already inflated from layout_header_toolbar, using the default component.
        return (LayoutHeaderToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_header_toolbar);
    }
}
