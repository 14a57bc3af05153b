package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the toolbar. The root and component go to the superclass with 0 between them.
 */
public abstract class LayoutHeaderTitleBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public LayoutHeaderTitleBinding(DataBindingComponent bindingComponent, View root_, Toolbar toolbar) {
        super(bindingComponent, root_, 0);
        this.toolbar = toolbar;
    }
}
