/*
 * Holds the Toolbar of the header title layout and provides inflate and bind entry points for
 * R.layout.layout_header_title, with the shorter inflate overloads delegating to the four-argument
 * one with the default component.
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

public abstract class LayoutHeaderTitleBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public LayoutHeaderTitleBinding(DataBindingComponent bindingComponent, View root_, Toolbar toolbar) {
        // Registers no observable local fields with the base class.
        super(bindingComponent, root_, 0);
        this.toolbar = toolbar;
    }

    public static LayoutHeaderTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHeaderTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutHeaderTitleBinding>inflateInternal(inflater, R.layout.layout_header_title, root, attachToRoot, component);
    }

    public static LayoutHeaderTitleBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so adding the returned root to a container is
        // left to the caller.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHeaderTitleBinding bind(View view) {
        return (LayoutHeaderTitleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_header_title);
    }
}
