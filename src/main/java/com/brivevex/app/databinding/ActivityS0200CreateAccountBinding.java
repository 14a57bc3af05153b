package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityS0200CreateAccountBinding extends ViewDataBinding {

    public final ImageButton imageButton;

    public final ProgressBar progressBar;

    public final FrameLayout frFlStepByStep;

    public final TextView textViewFlStep1;

    public final TextView textViewFlStep2;

    public final TextView textViewToolbarTitle;

    protected ActivityS0200CreateAccountBinding(DataBindingComponent _bindingComponent, View _root,
            ImageButton imageButton,
            ProgressBar progressBar,
            FrameLayout frFlStepByStep,
            TextView textViewFlStep1,
            TextView textViewFlStep2,
            TextView textViewToolbarTitle) {
        super(_bindingComponent, _root, 0);
        this.imageButton = imageButton;
        this.progressBar = progressBar;
        this.frFlStepByStep = frFlStepByStep;
        this.textViewFlStep1 = textViewFlStep1;
        this.textViewFlStep2 = textViewFlStep2;
        this.textViewToolbarTitle = textViewToolbarTitle;
    }
}
