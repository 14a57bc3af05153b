package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the toolbar. The superclass receives the root, 0 and the component in that order.
 */
public abstract class LayoutHeaderToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public LayoutHeaderToolbarBinding(DataBindingComponent bindingComponent, View root_, Toolbar toolbar) {
        super(bindingComponent, root_, 0);
        this.toolbar = toolbar;
    }
}
