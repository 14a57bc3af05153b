/*
 * Shows a one-button confirmation whose binding is inflated in the constructor; callers set the
 * message, icon and extra text through either setContent overload, and the button dismisses the
 * dialog.
 */
package com.brivevex.app.ui.feature.lifeStype.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.brivevex.app.R;
import com.brivevex.app.databinding.SaveSuccessDialogBinding;

/**
 * A confirmation dialog: an icon, a message, an optional extra text and one button that closes it.
 */
public class SaveSuccessDialog extends Dialog {
    public final SaveSuccessDialogBinding binding;

    public SaveSuccessDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.save_success_dialog, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.actionView.setOnClickListener(v -> dismiss());
    }

    /**
     * Takes the extra text as a string, while the other overload takes a string resource; the icon
     * comes second here and last there.
     */
    public void setContent(int title, int icon, String content) {
        binding.messageView.setText(title);
        binding.iconView.setImageResource(icon);
        binding.extraTextView.setText(content);
    }

    public void setContent(int title, int content, int icon) {
        binding.messageView.setText(title);
        binding.extraTextView.setText(content);
        binding.iconView.setImageResource(icon);
    }

    public void setButtonText(int text) {
        binding.actionView.setText(text);
    }

    /**
     * Only changes the label; the tap still just dismisses.
     */
    public void setButton(int text) {
        setButtonText(text);
    }
}
