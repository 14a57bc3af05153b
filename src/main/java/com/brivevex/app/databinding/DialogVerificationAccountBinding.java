package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogVerificationAccountBinding extends ViewDataBinding {
    /**
     * Declares no view fields and passes all three arguments unchanged to ViewDataBinding.
     */
    public DialogVerificationAccountBinding(View view, int i, Object obj) {
        super(obj, view, i);
    }
}
