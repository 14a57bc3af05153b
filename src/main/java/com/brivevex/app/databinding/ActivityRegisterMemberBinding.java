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

    public final ImageButton imageButton;

    public final FrameLayout frFlStep1;

    public final ConstraintLayout constraintLayout;

    public final ProgressBar progressBar;

    public final TextView textViewFlStep1;

    public final TextView textViewFlStep2;

    public final TextView textViewToolbarTitle;

    public final View view1;

    protected ActivityRegisterMemberBinding(DataBindingComponent _bindingComponent, View _root,
            ImageButton imageButton,
            FrameLayout frFlStep1,
            ConstraintLayout constraintLayout,
            ProgressBar progressBar,
            TextView textViewFlStep1,
            TextView textViewFlStep2,
            TextView textViewToolbarTitle,
            View view1) {
        super(_bindingComponent, _root, 0);
        this.imageButton = imageButton;
        this.frFlStep1 = frFlStep1;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.textViewFlStep1 = textViewFlStep1;
        this.textViewFlStep2 = textViewFlStep2;
        this.textViewToolbarTitle = textViewToolbarTitle;
        this.view1 = view1;
    }
}
