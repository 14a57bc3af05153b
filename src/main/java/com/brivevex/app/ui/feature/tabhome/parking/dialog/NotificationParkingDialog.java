/*
 * A modal notification dialog shows an icon, a title, some text and up to two buttons, and which
 * buttons appear depends on which labels were given. The getInstance factories write the display
 * data into the arguments Bundle and keep the listeners in fields. onCreateDialog then builds an
 * AlertDialog around the inflated layout and calls initView, which reads the arguments and decides
 * which buttons are visible. Every click handler dismisses the dialog first and then calls the
 * matching listener if one is set. Listeners are not stored in the arguments, so a copy the
 * framework recreates has none, and its buttons only dismiss.
 */
package com.brivevex.app.ui.feature.tabhome.parking.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.brivevex.app.R;
import com.brivevex.app.databinding.NotificationParkingDialogLayoutBinding;

public class NotificationParkingDialog extends DialogFragment {

    private static final String IMAGE_ICON = "IMAGE_ICON";
    private static final String TITLE_DIALOG = "TITLE_DIALOG";
    private static final String CONTENT_DIALOG = "CONTENT_DIALOG";
    private static final String BUTTON_POSITIVE = "BUTTON_POSITIVE";
    private static final String BUTTON_NEGATIVE = "BUTTON_NEGATIVE";

    /**
     * Positive-only variant: no negative label is stored, so initView hides the negative button.
     * The close icon reports to the negative listener, which is null here, so it only dismisses.
     */
    public static NotificationParkingDialog getInstance(int iconImage, String title,
                                                        String content, String buttonName,
                                                        OnClickPositiveButtonListener listener) {
        NotificationParkingDialog parkingDialog = new NotificationParkingDialog();
        Bundle args = new Bundle();
        args.putInt(IMAGE_ICON, iconImage);
        args.putString(TITLE_DIALOG, title);
        args.putString(CONTENT_DIALOG, content);
        args.putString(BUTTON_POSITIVE, buttonName);
        parkingDialog.setPositiveListener(listener);
        parkingDialog.setArguments(args);
        return parkingDialog;
    }

    /**
     * Negative-only variant. It differs from the overload above only in the listener type, so a
     * caller passing a lambda must use a typed variable or a cast, because the lambda fits both
     * interfaces.
     */
    public static NotificationParkingDialog getInstance(int iconImage, String title,
                                                        String content, String buttonName,
                                                        OnClickNegativeButtonListener listener) {
        NotificationParkingDialog parkingDialog = new NotificationParkingDialog();
        Bundle args = new Bundle();
        args.putInt(IMAGE_ICON, iconImage);
        args.putString(TITLE_DIALOG, title);
        args.putString(CONTENT_DIALOG, content);
        args.putString(BUTTON_NEGATIVE, buttonName);
        parkingDialog.setNegativeListener(listener);
        parkingDialog.setArguments(args);
        return parkingDialog;
    }

    /**
     * Both labels are stored, so both buttons show, and the close icon also reports to
     * listenerNegative.
     */
    public static NotificationParkingDialog getInstance(int iconImage, String title,
                                                        String content, String buttonPositive,
                                                        OnClickPositiveButtonListener listenerPositive,
                                                        String buttonNegative,
                                                        OnClickNegativeButtonListener listenerNegative) {
        NotificationParkingDialog parkingDialog = new NotificationParkingDialog();
        Bundle args = new Bundle();
        args.putInt(IMAGE_ICON, iconImage);
        args.putString(TITLE_DIALOG, title);
        args.putString(CONTENT_DIALOG, content);
        args.putString(BUTTON_POSITIVE, buttonPositive);
        args.putString(BUTTON_NEGATIVE, buttonNegative);
        parkingDialog.setPositiveListener(listenerPositive);
        parkingDialog.setNegativeListener(listenerNegative);
        parkingDialog.setArguments(args);
        return parkingDialog;
    }

    /**
     * Held only in memory and set by the factories or the setters; null means a click just
     * dismisses.
     */
    private OnClickNegativeButtonListener negativeListener;
    private OnClickPositiveButtonListener positiveListener;

    private void initView(NotificationParkingDialogLayoutBinding dialogLayoutBinding) {
        // requireArguments throws IllegalStateException if no arguments were set. The fallback
        // icon applies only when IMAGE_ICON is absent, and all three factories store it.
        int iconInt = requireArguments().getInt(IMAGE_ICON, R.drawable.ic_question_circle);
        String titleInt = requireArguments().getString(TITLE_DIALOG);
        String contentInt = requireArguments().getString(CONTENT_DIALOG);
        dialogLayoutBinding.iconView.setImageResource(iconInt);
        dialogLayoutBinding.titleView.setText(titleInt);
        dialogLayoutBinding.descriptionView.setText(contentInt);
        dialogLayoutBinding.closeIconView.setOnClickListener(this::handleCloseClick);
        // The close icon behaves like the negative button.
        dialogLayoutBinding.positiveButtonView.setOnClickListener(this::handlePositiveClick);
        dialogLayoutBinding.negativeButtonView.setOnClickListener(this::handleNegativeClick);
        String positive = requireArguments().getString(BUTTON_POSITIVE);
        String negative = requireArguments().getString(BUTTON_NEGATIVE);

        // The button layout follows which labels are non-null: both, only positive, only negative,
        // or neither, in which case neither button shows and only the close icon is left.
        if (positive != null && negative != null) {
            dialogLayoutBinding.positiveButtonView.setVisibility(View.VISIBLE);
            dialogLayoutBinding.negativeButtonView.setVisibility(View.VISIBLE);
            dialogLayoutBinding.positiveButtonView.setText(positive);
            dialogLayoutBinding.negativeButtonView.setText(negative);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogLayoutBinding.positiveButtonView.getLayoutParams();
            int margin = layoutParams.bottomMargin;
            // Keeps the existing bottom margin for the top, right and bottom sides and sets the
            // left to zero; with a bottom margin of 16 px, the margins become 0, 16, 16, 16.
            layoutParams.setMargins(0, margin, margin, margin);
        } else if (positive != null) {
            dialogLayoutBinding.positiveButtonView.setVisibility(View.VISIBLE);
            dialogLayoutBinding.negativeButtonView.setVisibility(View.GONE);
            dialogLayoutBinding.positiveButtonView.setText(positive);
        } else if (negative != null) {
            dialogLayoutBinding.positiveButtonView.setVisibility(View.GONE);
            dialogLayoutBinding.negativeButtonView.setVisibility(View.VISIBLE);
            dialogLayoutBinding.negativeButtonView.setText(negative);
        } else {
            dialogLayoutBinding.positiveButtonView.setVisibility(View.GONE);
            dialogLayoutBinding.negativeButtonView.setVisibility(View.GONE);
        }
    }

    private void handlePositiveClick(View view) {
        // Dismisses before the callback, using the state-loss variant so no exception is thrown
        // once the host state is saved; the listener still runs after dismissal is requested.
        dismissAllowingStateLoss();
        if (positiveListener != null) {
            positiveListener.onClick();
        }
    }

    private void handleNegativeClick(View view) {
        dismissAllowingStateLoss();
        if (negativeListener != null) {
            negativeListener.onClick();
        }
    }

    private void handleCloseClick(View view) {
        // Behaves the same as a negative click, so the close icon never reaches the positive
        // listener.
        dismissAllowingStateLoss();
        if (negativeListener != null) {
            negativeListener.onClick();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        NotificationParkingDialogLayoutBinding dialogLayoutBinding = NotificationParkingDialogLayoutBinding.inflate(getLayoutInflater(), null, false);
        initView(dialogLayoutBinding);
        builder.setView(dialogLayoutBinding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // The transparent window background means only the inflated layout's own drawing is
            // visible, not a default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setNegativeListener(OnClickNegativeButtonListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(OnClickPositiveButtonListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public interface OnClickNegativeButtonListener {
        void onClick();
    }

    public interface OnClickPositiveButtonListener {
        void onClick();
    }
}
