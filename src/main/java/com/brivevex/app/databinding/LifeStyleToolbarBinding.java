/*
 * Provides inflate and bind entry points for R.layout.life_style_toolbar without exposing any view
 * field; the shorter inflate overloads delegate to the four-argument one with the default
 * component.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LifeStyleToolbarBinding extends ViewDataBinding {

    /**
     * The parameters come in a different order from ViewDataBinding's constructor, root first and
     * component last, and the super call reorders them; localFieldCount is passed on unchanged.
     */
    public LifeStyleToolbarBinding(View root_, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root_, localFieldCount);
    }

    public static LifeStyleToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LifeStyleToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LifeStyleToolbarBinding>inflateInternal(inflater, R.layout.life_style_toolbar, root, attachToRoot, component);
    }

    public static LifeStyleToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LifeStyleToolbarBinding bind(View view) {
        return (LifeStyleToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.life_style_toolbar);
    }
}
