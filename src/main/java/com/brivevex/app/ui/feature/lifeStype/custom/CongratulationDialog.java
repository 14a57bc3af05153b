/*
 * Inflates the dialog layout once in the constructor and exposes its binding, so callers fill it
 * through setContent or setDialogContent and may replace the button action with setButton. Until
 * setButton is called, both the close icon and the button only dismiss. The window background is
 * cleared and the width set to full so the layout's own shape shows.
 */
package com.brivevex.app.ui.feature.lifeStype.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.brivevex.app.R;
import com.brivevex.app.databinding.CongratulationDialogLayoutBinding;

/**
 * A message dialog with an icon, a title, a text and one button that closes it.
 */
public class CongratulationDialog extends Dialog {
    public final CongratulationDialogLayoutBinding binding;
    /** The same binding as {@link #binding}. */
    public final CongratulationDialogLayoutBinding layoutBinding;

    public CongratulationDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.congratulation_dialog_layout, null, false);
        // Both fields point at one binding object, so changes made through either appear in the
        // dialog.
        layoutBinding = binding;
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.closeImageView.setOnClickListener(v -> dismiss());
        binding.detailTextView.setOnClickListener(v -> dismiss());
    }

    /**
     * Leaves the button text as the layout has it; setDialogContent sets that text as well.
     */
    public void setContent(int title, int icon, CharSequence content) {
        binding.titleTextView.setText(title);
        binding.iconImageView.setImageResource(icon);
        binding.contentTextView.setText(content);
    }

    public void setDialogContent(String title, CharSequence content, String button, int icon) {
        binding.titleTextView.setText(title);
        binding.contentTextView.setText(content);
        binding.detailTextView.setText(button);
        binding.iconImageView.setImageResource(icon);
    }

    /** Sets the button text; a tap closes the dialog, then runs the listener when there is one. */
    public void setButton(int text, View.OnClickListener listener) {
        binding.detailTextView.setText(text);
        // Replaces the dismiss-only listener set in the constructor; dismiss is called before the
        // listener, so the listener runs while the dialog is closing.
        binding.detailTextView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
    }

    /**
     * Same behaviour as setButton: the tap dismisses, then the listener runs.
     */
    public void setPositiveButton(int text, View.OnClickListener listener) {
        setButton(text, listener);
    }
}
