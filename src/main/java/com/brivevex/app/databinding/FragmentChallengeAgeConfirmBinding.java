package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

public abstract class FragmentChallengeAgeConfirmBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    /**
     * The frame layout is the only view kept; it is final and assigned only here.
     */
    public FragmentChallengeAgeConfirmBinding(c_2 bindingComponent, View view,
            FrameLayout frameLayout) {
        super(view, 0, bindingComponent);
        this.frameLayout = frameLayout;
    }
}
