package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

public abstract class DialogWarningHasHeaderBinding extends ViewDataBinding {

    /**
     * The only view kept as a field; the dialog's other views get none.
     */
    public final View viewHeader;

    public DialogWarningHasHeaderBinding(c_2 bindingComponent, View view, View view2) {
        super(view, 0, bindingComponent);
        this.viewHeader = view2;
    }
}
