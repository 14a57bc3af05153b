package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentParkingRegisterGuideBinding extends ViewDataBinding {

    public final FrameLayout webContainer;

    /**
     * Keeps one FrameLayout, which is assigned only after the super call returns.
     */
    public FragmentParkingRegisterGuideBinding(DataBindingComponent parent, View v, FrameLayout webContainer) {
        super(parent, v, 0);

        this.webContainer = webContainer;
    }
}
