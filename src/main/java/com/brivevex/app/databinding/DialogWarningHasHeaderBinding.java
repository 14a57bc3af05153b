package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class DialogWarningHasHeaderBinding extends ViewDataBinding {

    /**
     * The only view kept as a field; the dialog's other views get none.
     */
    public final View viewHeader;

    public DialogWarningHasHeaderBinding(DataBindingComponent bindingComponent, View view, View view2) {
        super(bindingComponent, view, 0);
        this.viewHeader = view2;
    }
}
