package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityS0200CreateAccountBinding extends ViewDataBinding {

    public final ImageButton btnBack;

    public final ProgressBar progressStep;

    public final FrameLayout frFlStepByStep;

    public final TextView tvTitle;

    public final TextView tvStep1;

    public final TextView tvStep2;

    protected ActivityS0200CreateAccountBinding(DataBindingComponent _bindingComponent, View _root,
            ImageButton btnBack,
            ProgressBar progressStep,
            FrameLayout frFlStepByStep,
            TextView tvTitle,
            TextView tvStep1,
            TextView tvStep2) {
        super(_bindingComponent, _root, 0);
        this.btnBack = btnBack;
        this.progressStep = progressStep;
        this.frFlStepByStep = frFlStepByStep;
        this.tvTitle = tvTitle;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
    }
}
