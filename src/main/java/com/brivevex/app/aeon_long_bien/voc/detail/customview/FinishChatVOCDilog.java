/*
 * Confirmation dialog that inflates its layout in init, which every constructor calls, so binding
 * is set before any setter runs. Callers set the title and message with setContent and the confirm
 * button's label and callback with setConfirmListener, then show the dialog. The close button, the
 * cancel button, back press and a touch outside all just dismiss it. Only the confirm button also
 * runs the callback.
 */
package com.brivevex.app.aeon_long_bien.voc.detail.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivevex.app.databinding.FinishChatVocDialogBinding;

public class FinishChatVOCDilog extends Dialog {
    private FinishChatVocDialogBinding binding;
    private OnClickConfirmListener onClickConfirmListener;

    public interface OnClickConfirmListener {
        void onClick();
    }

    public FinishChatVOCDilog(@NonNull Context context) {
        super(context);
        init();
    }

    public FinishChatVOCDilog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected FinishChatVOCDilog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Both arguments here are string resource ids. The other overloads take the message as raw
     * text instead.
     */
    public void setContent(int title, int content) {
        if (binding == null) return;
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
    }

    public void setContent(int title, CharSequence content) {
        if (binding == null) return;
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
    }

    public void setContent(int title, CharSequence content, byte[] iconContent) {
        if (binding == null) return;
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
    }

    /**
     * The label is a string resource id. A later call replaces the earlier callback, and a null
     * callback leaves the button only dismissing.
     */
    public void setConfirmListener(int confirmText, OnClickConfirmListener onClickConfirmListener) {
        binding.btnOKRouteDialog.setText(confirmText);
        this.onClickConfirmListener = onClickConfirmListener;
    }

    private void init() {
        binding = FinishChatVocDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            // Clearing the window background lets the layout's own background show. The width
            // spans the screen and the height wraps the content.
            window.setBackgroundDrawable(null);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        binding.btnDialogClose.setOnClickListener(v -> dismiss());

        binding.btnOKRouteDialog.setOnClickListener((v) -> {
            // The dialog is dismissed before the callback runs. With no callback set, the tap just
            // closes it.
            dismiss();
            if (onClickConfirmListener != null) {
                onClickConfirmListener.onClick();
            }
        });

        binding.btnCancelRouteDialog.setOnClickListener((v) -> {
            dismiss();
        });
    }
}
