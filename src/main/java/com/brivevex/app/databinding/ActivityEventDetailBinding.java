package com.brivevex.app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEventDetailBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView cardView;

    protected ActivityEventDetailBinding(DataBindingComponent _bindingComponent, View _root,
            androidx.cardview.widget.CardView cardView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
    }
}
