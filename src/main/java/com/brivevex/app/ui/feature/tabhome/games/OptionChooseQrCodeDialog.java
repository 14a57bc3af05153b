/*
 * Shows a non-cancelable dialog that offers three choices: close, scan a QR code, or upload a QR
 * code image. An optional argument hides two subtitle views. Each button first dismisses the
 * dialog and then reports the choice to the listener given through setOnChooseOptionQrListener.
 */
package com.brivevex.app.ui.feature.tabhome.games;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brivevex.app.R;

public class OptionChooseQrCodeDialog extends DialogFragment
{

    /**
     * Read once in onCreate and used in onViewCreated, so the argument must be set before the
     * fragment is shown.
     */
    private boolean isHideSubTitle = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null)
        {
            // A missing key or missing arguments leave the subtitles visible.
            isHideSubTitle = arguments.getBoolean("HIDE_SUB_TITLE", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.choose_option_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        // Back presses and outside taps are ignored, so the three buttons are the only way to
        // close the dialog.
        setCancelable(false);

        ImageView btnClose = view.findViewById(R.id.btnClose);
        LinearLayout btnScanQrCode = view.findViewById(R.id.btnScanQrCode);
        LinearLayout btnUploadQrCode = view.findViewById(R.id.btnUploadQrCode);

        if(isHideSubTitle)
        {
            View subTitle1 = view.findViewById(R.id.subTitle1);
            subTitle1.setVisibility(View.GONE);
            View subTitle2 = view.findViewById(R.id.subTitle2);
            subTitle2.setVisibility(View.GONE);
        }

        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
        // and the listener then runs.
        btnClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            onChooseOptionQrListener.onDismiss();
        });

        btnScanQrCode.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            onChooseOptionQrListener.onScanOptionChosen();
        });

        btnUploadQrCode.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            onChooseOptionQrListener.onUploadOptionChosen();
        });
    }

    /**
     * Each button handler calls this listener with no null check, so it has to be set before any
     * button is tapped.
     */
    private OnChooseOptionQrListener onChooseOptionQrListener;

    public void setOnChooseOptionQrListener(OnChooseOptionQrListener onChooseOptionQrListener) {
        this.onChooseOptionQrListener = onChooseOptionQrListener;
    }
}
