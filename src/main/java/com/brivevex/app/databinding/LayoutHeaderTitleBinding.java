package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Holds only the toolbar. The root and component go to the superclass with 0 between them.
 */
public abstract class LayoutHeaderTitleBinding extends j_2 {

    public final Toolbar toolbar;

    public LayoutHeaderTitleBinding(c_2 bindingComponent, View root_, Toolbar toolbar) {
        super(root_, 0, bindingComponent);
        this.toolbar = toolbar;
    }
}
