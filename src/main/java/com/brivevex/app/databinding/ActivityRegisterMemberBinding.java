package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterMemberBinding extends ViewDataBinding {

    public final ImageButton buttonBack;

    public final FrameLayout flStepByStep;

    public final ConstraintLayout constraintLayout;

    public final ProgressBar progressBar;

    public final TextView toolbarTitle;

    public final TextView tvStep1;

    public final TextView tvStep2;

    public final View view;

    protected ActivityRegisterMemberBinding(DataBindingComponent _bindingComponent, View _root,
            ImageButton buttonBack,
            FrameLayout flStepByStep,
            ConstraintLayout constraintLayout,
            ProgressBar progressBar,
            TextView toolbarTitle,
            TextView tvStep1,
            TextView tvStep2,
            View view) {
        super(_bindingComponent, _root, 0);
        this.buttonBack = buttonBack;
        this.flStepByStep = flStepByStep;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.toolbarTitle = toolbarTitle;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.view = view;
    }
}
