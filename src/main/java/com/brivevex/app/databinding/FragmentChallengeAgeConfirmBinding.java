package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentChallengeAgeConfirmBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    /**
     * The frame layout is the only view kept; it is final and assigned only here.
     */
    public FragmentChallengeAgeConfirmBinding(DataBindingComponent bindingComponent, View view,
            FrameLayout frameLayout) {
        super(bindingComponent, view, 0);
        this.frameLayout = frameLayout;
    }
}
