package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogVerifySuccessBinding extends ViewDataBinding {
    /**
     * Declares no view fields and forwards its arguments to ViewDataBinding unchanged.
     */
    public DialogVerifySuccessBinding(View view, int i, Object obj) {
        super(obj, view, i);
    }
}
