package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the progress bar and both step labels, each set once here. 0 and the DataBindingComponent argument go to
 * the superclass.
 */
public abstract class FragmentParkingContainerBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView tvStep1;
    public final TextView tvStep2;
    
    public FragmentParkingContainerBinding(DataBindingComponent localFieldObject,
            View view, ProgressBar progressBar, TextView tvStep1,
            TextView tvStep2) {
        super(localFieldObject, view, 0);
        this.progressBar = progressBar;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
    }
}
