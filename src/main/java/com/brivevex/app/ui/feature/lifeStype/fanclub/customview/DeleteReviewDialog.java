/*
 * Shows a confirmation dialog built from the dialog_delete_review binding. The close icon and the
 * cancel button only dismiss it, and the confirm text dismisses it and then calls the listener.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.brivevex.app.R;
import com.brivevex.app.databinding.DialogDeleteReviewBinding;

/**
 * Asks to confirm an action on a review (delete, hide, unhide); confirming closes the dialog and
 * calls the listener.
 */
public class DeleteReviewDialog extends Dialog {
    public final DialogDeleteReviewBinding binding;
    /**
     * This may stay null. Confirming then only closes the dialog, just like cancel.
     */
    public ActionDialog listener;

    public DeleteReviewDialog(Context context) {
        super(context);
        // The layout is inflated with no parent, so its root has no layout params of its own. The
        // window size set below decides the width.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_delete_review, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // A null background leaves only the inflated layout's own drawing visible around the
            // content.
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.closeImageView.setOnClickListener(v -> dismiss());
        binding.cancelButton.setOnClickListener(v -> dismiss());
        // The dialog is dismissed before onConfirm runs, so the listener runs with the dialog
        // already closing.
        binding.confirmTextView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
    }

    /**
     * Both arguments are string resource ids, not texts.
     */
    public void setTitleAndMessage(int title, int message) {
        binding.titleTextView.setText(title);
        binding.contentTextView.setText(message);
    }

    public interface ActionDialog {
        void onConfirm();
    }
}
