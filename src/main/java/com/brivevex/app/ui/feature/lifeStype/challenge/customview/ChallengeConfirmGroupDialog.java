/*
 * Confirmation dialog built from a view binding that spans the full width and wraps its content
 * height. It closes on back, an outside touch or the close icon. Tapping the title or the content
 * text calls confirmListener and then dismisses, but only when a listener is set; with none set,
 * those taps do nothing.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.customview;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivevex.app.databinding.ChallengeConfirmGroupDialogBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;

public class ChallengeConfirmGroupDialog extends Dialog {

    public final ChallengeConfirmGroupDialogBinding binding;
    /**
     * Public and assigned by callers after construction; it is read on each tap, so it can be set
     * or replaced any time before then.
     */
    public OnClickConfirmListener confirmListener;

    public ChallengeConfirmGroupDialog(@NonNull BaseMVVMActivity context) {
        super(context);
        binding = ChallengeConfirmGroupDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            // Removes the window's default background so only the bound layout is drawn.
            window.setBackgroundDrawable(null);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        binding.closeImageView.setOnClickListener(v -> {
            dismiss();
        });
        binding.contentTextView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick();
                dismiss();
            }
        });
        binding.titleTextView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick();
                dismiss();
            }
        });
    }

    public interface OnClickConfirmListener {
        void onClick();
    }
}
