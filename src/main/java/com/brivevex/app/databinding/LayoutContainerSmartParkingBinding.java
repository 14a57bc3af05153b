package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Wraps a single FrameLayout. The superclass gets the root first, 0 second and the component last.
 */
public abstract class LayoutContainerSmartParkingBinding extends ViewDataBinding {

    public final FrameLayout containerFrame;

    public LayoutContainerSmartParkingBinding(DataBindingComponent bindingComponent, View root_, FrameLayout containerFrame) {
        super(bindingComponent, root_, 0);
        this.containerFrame = containerFrame;
    }
}
