/*
 * Holds the single FrameLayout of the smart parking container layout and provides inflate and bind
 * methods for R.layout.layout_container_smart_parking. The shorter inflate overloads supply the
 * default component and delegate to the four-argument one, which calls inflateInternal.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutContainerSmartParkingBinding extends ViewDataBinding {

    public final FrameLayout containerFrame;

    public LayoutContainerSmartParkingBinding(DataBindingComponent bindingComponent, View root_, FrameLayout containerFrame) {
        // Zero observed local fields are passed, so the binding never reacts to data changes.
        super(bindingComponent, root_, 0);
        this.containerFrame = containerFrame;
    }

    public static LayoutContainerSmartParkingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutContainerSmartParkingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutContainerSmartParkingBinding>inflateInternal(inflater, R.layout.layout_container_smart_parking, root, attachToRoot, component);
    }

    public static LayoutContainerSmartParkingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutContainerSmartParkingBinding bind(View view) {
        // bind uses the default component and the layout id to build a binding around a view that
        // already exists.
        return (LayoutContainerSmartParkingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_container_smart_parking);
    }
}
