package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no view fields. All three constructor arguments go straight to ViewDataBinding.
 */
public abstract class ActivityWaonVoucherDetailBinding extends ViewDataBinding {

    public ActivityWaonVoucherDetailBinding(View view, int i, Object bindingComponent) {
        super(bindingComponent, view, i);
    }
}
