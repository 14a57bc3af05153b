/*
 * Declares the binding for the register event layout. Four view references are fixed in the
 * constructor, and the static inflate and bind methods build or attach an instance through the
 * data binding library. The shorter inflate overloads fill in the default component, and the
 * one-argument form inflates with no parent and without attaching.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityRegisterEventBinding extends ViewDataBinding {
    public final TextView textView;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;

    public final LifeStyleToolbar toolbar;

    public ActivityRegisterEventBinding(DataBindingComponent bindingComponent, View view,TextView textView, RelativeLayout relativeLayout, RecyclerView recyclerView, LifeStyleToolbar toolbar) {
        // The 0 tells the base class that no observable local fields are tracked.
        super(bindingComponent, view, 0);
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;

    }

    public static ActivityRegisterEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout resource and returns the binding for it, typed by
        // the explicit type argument.
        return ViewDataBinding.<ActivityRegisterEventBinding>inflateInternal(inflater, R.layout.activity_register_event, root, attachToRoot, component);
    }

    public static ActivityRegisterEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterEventBinding bind(View view) {
        // Expects a view inflated from this layout; the result of bind is cast to this type.
        return (ActivityRegisterEventBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_register_event);
    }
}
