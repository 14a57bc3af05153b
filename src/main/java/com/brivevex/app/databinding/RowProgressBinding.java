package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * Single-view holder whose only field is the dotted progress bar.
 */
public abstract class RowProgressBinding extends ViewDataBinding {
    public static final int defaultFlags;

    public final DilatingDotsProgressBar progressBar;

    static {
        defaultFlags = 0;
    }

    public RowProgressBinding(DataBindingComponent component, View view, DilatingDotsProgressBar dilatingDotsProgressBar) {
        super(component, view, 0);
        this.progressBar = dilatingDotsProgressBar;
    }
}
