package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the two buttons. Other ids in the Impl's map get no field here.
 */
public abstract class DialogConfirmStayLoggedInBinding extends ViewDataBinding {
    public DialogConfirmStayLoggedInBinding(DataBindingComponent _bindingComponent, View _root
        , Button confirmButton, Button cancelButton) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
    public final Button confirmButton;
    public final Button cancelButton;

    public static final int sIncludeId = 0;

}
