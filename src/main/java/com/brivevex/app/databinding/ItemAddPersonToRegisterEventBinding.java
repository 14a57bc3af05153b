package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAddPersonToRegisterEventBinding extends ViewDataBinding {
    /**
     * Compile-time constant, inlined into callers, so changing it needs them recompiled.
     */
    public static final int noId = 0;

    public ItemAddPersonToRegisterEventBinding(View root, int localFieldCount, Object object) {
        super(object, root, localFieldCount);
    }

}
