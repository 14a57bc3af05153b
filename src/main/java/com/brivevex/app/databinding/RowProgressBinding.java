package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * Single-view holder whose only field is the dotted progress bar.
 */
public abstract class RowProgressBinding extends j_2 {
    public static final int defaultFlags;

    public final DilatingDotsProgressBar progressBar;

    static {
        defaultFlags = 0;
    }

    public RowProgressBinding(c_2 component, View view, DilatingDotsProgressBar dilatingDotsProgressBar) {
        super(view, 0, component);
        this.progressBar = dilatingDotsProgressBar;
    }
}
