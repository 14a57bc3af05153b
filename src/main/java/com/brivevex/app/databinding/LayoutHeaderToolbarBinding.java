package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Holds only the toolbar. The superclass receives the root, 0 and the component in that order.
 */
public abstract class LayoutHeaderToolbarBinding extends j_2 {

    public final Toolbar toolbar;

    public LayoutHeaderToolbarBinding(c_2 bindingComponent, View root_, Toolbar toolbar) {
        super(root_, 0, bindingComponent);
        this.toolbar = toolbar;
    }
}
