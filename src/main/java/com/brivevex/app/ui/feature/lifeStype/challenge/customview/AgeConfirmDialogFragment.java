/*
 * Full-screen dialog fragment with confirm, not-enough and close buttons. Confirm and not-enough
 * each run their optional listener first and then dismiss; close only dismisses. The listeners
 * live in plain fields set by the two-argument constructor. A fragment recreated through the
 * no-argument constructor therefore has both listeners null, and its buttons only dismiss.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.customview;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brivevex.app.R;

public class AgeConfirmDialogFragment extends DialogFragment {
    private View.OnClickListener onOK, onCancel;

    /**
     * Used when the framework recreates the fragment; both listeners stay null.
     */
    public AgeConfirmDialogFragment() {
    }

    public AgeConfirmDialogFragment(View.OnClickListener onOK, View.OnClickListener onCancel) {
        this.onOK = onOK;
        this.onCancel = onCancel;
    }

    private void handleConfirm(View view) {
        if (onOK != null) {
            onOK.onClick(view);
        }
        // Dismisses whether or not a listener was set, and always after the callback has run.
        dismiss();
    }

    private void handleNotEnough(View view) {
        if (onCancel != null) {
            onCancel.onClick(view);
        }
        dismiss();
    }

    private void handleClose(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.fragment_challenge_age_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // init event thuong dung o day, goi den nut dong, nut ok hoac huy o day
        super.onViewCreated(view, savedInstanceState);

        // Lets the back key close the dialog without calling either listener.
        getDialog().setCancelable(true);

        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            handleConfirm(v);
        });

        view.findViewById(R.id.btnNotEnough).setOnClickListener(v -> {
            handleNotEnough(v);
        });

        view.findViewById(R.id.btnClose).setOnClickListener(v -> {
            handleClose(v);
        });
    }
}
