package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Wraps a single FrameLayout. The superclass gets the root first, 0 second and the component last.
 */
public abstract class LayoutContainerSmartParkingBinding extends j_2 {

    public final FrameLayout containerFrame;

    public LayoutContainerSmartParkingBinding(c_2 bindingComponent, View root_, FrameLayout containerFrame) {
        super(root_, 0, bindingComponent);
        this.containerFrame = containerFrame;
    }
}
