/*
 * Declares the binding for the personal ID scan layout, which exposes only its root
 * ConstraintLayout. The static inflate overloads route to inflateInternal with this layout
 * resource and fill in the default component when none is given. bind attaches to a view already
 * inflated from this layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ActivityScanPersonalIdBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ActivityScanPersonalIdBinding(DataBindingComponent bindingComponent, View view,ConstraintLayout rootLayout) {
        // The 0 means no observable local fields are tracked.
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;

    }

    public static ActivityScanPersonalIdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanPersonalIdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root; the returned binding is
        // typed by the explicit type argument.
        return ViewDataBinding.<ActivityScanPersonalIdBinding>inflateInternal(inflater, R.layout.activity_scan_personal_id, root, attachToRoot, component);
    }

    public static ActivityScanPersonalIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanPersonalIdBinding bind(View view) {
        return (ActivityScanPersonalIdBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_scan_personal_id);
    }
}
