package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.j_2;

public abstract class ItemAddPersonToRegisterEventBinding extends j_2 {
    /**
     * Compile-time constant, inlined into callers, so changing it needs them recompiled.
     */
    public static final int noId = 0;

    public ItemAddPersonToRegisterEventBinding(View root, int localFieldCount, Object object) {
        super(root, localFieldCount, object);
    }

}
