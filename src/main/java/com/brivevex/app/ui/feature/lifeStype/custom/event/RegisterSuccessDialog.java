/*
 * A dialog that passes its context to the platform Dialog and exposes a public view-binding field
 * and a constant for callers.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.event;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.brivevex.app.databinding.RegisterSuccessDialogBinding;

public class RegisterSuccessDialog extends Dialog {
    public RegisterSuccessDialogBinding binding;
    public final static int DEFAULT_FLAG = 0;

    public RegisterSuccessDialog(@NonNull Context context) {
        super(context);
    }
}
