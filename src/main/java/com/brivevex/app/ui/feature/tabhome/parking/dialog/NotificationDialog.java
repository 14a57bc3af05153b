/*
 * Builds a modal dialog whose title and description come from the fragment's arguments.
 * getInstance packs both strings into a Bundle under the two static keys. onCreateDialog inflates
 * the layout binding, lets initView fill it and wire its close controls, then wraps it in an
 * AlertDialog. A bare constructor call without arguments makes requireArguments throw, so callers
 * create the dialog through getInstance.
 */
package com.brivevex.app.ui.feature.tabhome.parking.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brivevex.app.databinding.ChangePasswordSuccessDialogLayoutBinding;

public class NotificationDialog extends DialogFragment {
    /**
     * The public no-argument constructor lets the framework recreate the fragment, and the saved
     * arguments restore its texts.
     */
    public NotificationDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        ChangePasswordSuccessDialogLayoutBinding binding = ChangePasswordSuccessDialogLayoutBinding
                .inflate(getLayoutInflater());
        initView(binding);
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        // The window may be null, so it is checked first. A transparent background lets the
        // inflated layout's own shape show instead of the default dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The back key and touches outside do not close the dialog, so only the two close controls
        // wired in initView dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void initView(ChangePasswordSuccessDialogLayoutBinding binding) {
        String title = requireArguments().getString(TITLE_DIALOG);
        String description = requireArguments().getString(CONTENT_DIALOG);
        binding.tvTitle.setText(title);
        binding.tvDescription.setText(description);
        // dismissAllowingStateLoss avoids an exception when the host state has already been saved.
        binding.icClose.setOnClickListener(view1 -> dismissAllowingStateLoss());
        binding.btnCloseBottom.setOnClickListener(view1 -> dismissAllowingStateLoss());
    }

    /**
     * The same keys are written by getInstance and read by initView, so both must keep matching.
     */
    private static String TITLE_DIALOG = "TITLE_DIALOG";
    private static String CONTENT_DIALOG = "CONTENT_DIALOG";

    public static NotificationDialog getInstance(String title, String contentDialog) {
        NotificationDialog dialog = new NotificationDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_DIALOG, title);
        bundle.putString(CONTENT_DIALOG, contentDialog);
        dialog.setArguments(bundle);
        return dialog;
    }
}
