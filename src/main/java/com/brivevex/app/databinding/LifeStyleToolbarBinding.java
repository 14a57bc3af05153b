package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LifeStyleToolbarBinding extends ViewDataBinding {

    /**
     * Takes the local field count and component as parameters and passes them on in the superclass
     * order.
     */
    public LifeStyleToolbarBinding(View root_, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root_, localFieldCount);
    }
}
