/*
 * Dialog that exposes its view binding and an optional confirm callback, which
 * FinishChatVOCDialogClickListener runs after dismissing on confirm.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.customview;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.brivevex.app.databinding.FinishChatVocDialogBinding;

public class FinishChatVOCDilog extends Dialog {

    public FinishChatVocDialogBinding binding;

    /**
     * This stays null unless assigned, and the click listener checks for null before calling it.
     */
    public OnClickConfirmListener confirmListener;

    public static final int NO_ACTION = 0;

    public FinishChatVOCDilog(@NonNull Context context) {
        super(context);
    }

    public interface OnClickConfirmListener {
        void onClick();
    }
}
