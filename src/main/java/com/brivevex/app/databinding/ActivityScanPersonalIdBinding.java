package com.brivevex.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with one view, rootLayout, which is assigned once and is final.
 */
public abstract class ActivityScanPersonalIdBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ActivityScanPersonalIdBinding(DataBindingComponent bindingComponent, View view,ConstraintLayout rootLayout) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;

    }
}
