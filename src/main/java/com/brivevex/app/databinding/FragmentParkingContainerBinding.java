package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Keeps the progress bar and both step labels, each set once here. 0 and the c_2 argument go to
 * the superclass.
 */
public abstract class FragmentParkingContainerBinding extends j_2 {

    public final ProgressBar progressBar;
    public final TextView tvStep1;
    public final TextView tvStep2;
    
    public FragmentParkingContainerBinding(c_2 localFieldObject,
            View view, ProgressBar progressBar, TextView tvStep1,
            TextView tvStep2) {
        super(view, 0, localFieldObject);
        this.progressBar = progressBar;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
    }
}
