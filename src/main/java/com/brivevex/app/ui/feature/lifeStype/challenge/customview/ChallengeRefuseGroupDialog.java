/*
 * Dialog with no callback that spans the screen width and wraps its content height. It closes on
 * back, an outside touch, or a tap on its image or title. Callers reach its views through the
 * public binding.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivevex.app.databinding.ChallengeRefuseGroupDialogBinding;

public class ChallengeRefuseGroupDialog extends Dialog {

    public final ChallengeRefuseGroupDialogBinding binding;

    public ChallengeRefuseGroupDialog(@NonNull Context context) {
        super(context);
        binding = ChallengeRefuseGroupDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Both the image and the title only dismiss; no result is reported back to the caller.
        binding.imageView.setOnClickListener(v -> {
            dismiss();
        });
        binding.titleTextView.setOnClickListener(v -> {
            dismiss();
        });
    }
}
