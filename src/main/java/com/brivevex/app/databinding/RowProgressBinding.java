/*
 * Declares the typed holder for the row_progress layout, whose only kept view is a
 * DilatingDotsProgressBar stored in progressView by the constructor. The inflate overloads feed
 * the row_progress layout id to inflateInternal, and bind wraps an existing root.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public abstract class RowProgressBinding extends ViewDataBinding {
    public static final int defaultFlags;

    public final DilatingDotsProgressBar progressView;

    static {
        defaultFlags = 0;
    }

    public RowProgressBinding(DataBindingComponent component, View view, DilatingDotsProgressBar dilatingDotsProgressBar) {
        // 0 observable local fields, so the binding registers no data change listeners.
        super(component, view, 0);
        this.progressView = dilatingDotsProgressBar;
    }

    public static RowProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RowProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<RowProgressBinding>inflateInternal(inflater, R.layout.row_progress, root, attachToRoot, component);
    }

    public static RowProgressBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so parent layout params are not applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RowProgressBinding bind(View view) {
        return (RowProgressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_progress);
    }
}
