package com.brivevex.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

/**
 * Binding with one view, rootLayout, which is assigned once and is final.
 */
public abstract class ActivityScanPersonalIdBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ActivityScanPersonalIdBinding(c_2 bindingComponent, View view,ConstraintLayout rootLayout) {
        super(view, 0, bindingComponent);
        this.rootLayout = rootLayout;

    }
}
