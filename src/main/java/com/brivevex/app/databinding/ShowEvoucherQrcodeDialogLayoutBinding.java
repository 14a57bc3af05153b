package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShowEvoucherQrcodeDialogLayoutBinding extends ViewDataBinding {
    /**
     * Hands the view, int and object straight to the parent.
     */
    public ShowEvoucherQrcodeDialogLayoutBinding(View view, int i11, Object obj) {
        super(obj, view, i11);
    }
}
