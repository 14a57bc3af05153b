package com.brivevex.app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityStepGuideBinding extends ViewDataBinding {

    public final AppCompatTextView appCompatTextView;

    public final AppCompatTextView appCompatTextView1;

    public final AppCompatTextView appCompatTextView2;

    public final AppCompatButton appCompatButton;

    public final AppCompatImageView appCompatImageView;

    public final LifeStyleToolbar lifeStyleToolbar;

    public final AppCompatTextView appCompatTextView3;

    public final AppCompatTextView appCompatTextView4;

    public final AppCompatTextView appCompatTextView5;

    protected ActivityStepGuideBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView1,
            AppCompatTextView appCompatTextView2,
            AppCompatButton appCompatButton,
            AppCompatImageView appCompatImageView,
            LifeStyleToolbar lifeStyleToolbar,
            AppCompatTextView appCompatTextView3,
            AppCompatTextView appCompatTextView4,
            AppCompatTextView appCompatTextView5) {
        super(_bindingComponent, _root, 0);
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView1 = appCompatTextView1;
        this.appCompatTextView2 = appCompatTextView2;
        this.appCompatButton = appCompatButton;
        this.appCompatImageView = appCompatImageView;
        this.lifeStyleToolbar = lifeStyleToolbar;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView4 = appCompatTextView4;
        this.appCompatTextView5 = appCompatTextView5;
    }
}
