package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.j_2;

public abstract class ShowEvoucherBarcodeDialogLayoutBinding extends j_2 {
    /**
     * Hands the view, int and object straight to the parent.
     */
    public ShowEvoucherBarcodeDialogLayoutBinding(View view, int i11, Object obj) {
        super(view, i11, obj);
    }
}
