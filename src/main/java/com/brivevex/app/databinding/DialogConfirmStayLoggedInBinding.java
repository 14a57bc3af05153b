package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Exposes only the two buttons. Other ids in the Impl's map get no field here.
 */
public abstract class DialogConfirmStayLoggedInBinding extends j_2 {
    public DialogConfirmStayLoggedInBinding(c_2 _bindingComponent, View _root
        , Button confirmButton, Button cancelButton) {
        super(_root, 0, _bindingComponent);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
    public final Button confirmButton;
    public final Button cancelButton;

    public static final int sIncludeId = 0;

}
