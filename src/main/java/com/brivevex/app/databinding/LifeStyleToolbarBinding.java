package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.j_2;

public abstract class LifeStyleToolbarBinding extends j_2 {

    /**
     * Takes the local field count and component as parameters and passes them on in the superclass
     * order.
     */
    public LifeStyleToolbarBinding(View root_, int localFieldCount, Object bindingComponent) {
        super(root_, localFieldCount, bindingComponent);
    }
}
