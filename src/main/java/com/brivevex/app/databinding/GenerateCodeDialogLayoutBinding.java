package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no views, and all three constructor arguments pass to ViewDataBinding unchanged.
 */
public abstract class GenerateCodeDialogLayoutBinding extends ViewDataBinding {

    public GenerateCodeDialogLayoutBinding(View root, int localFieldCount, Object object) {
        super(object, root, localFieldCount);
    }

}
