/*
 * A reminder dialog built from dialog_remind whose texts and cancelability depend on isFinal. The
 * final variant uses the final-bus strings and cannot be dismissed with back or an outside tap.
 * Its three buttons share RemindDialogClickListener and are told apart by the index each is given.
 * The callback is only kept here for other code to reach.
 */
package com.brivevex.app.ui.feature.bustracking.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brivevex.app.R;

import lorsalia.listeners.RemindDialogClickListener;

public class RemindDialog extends Dialog {
    public final RemindDialogCallback callback;
    public final boolean isFinal;

    public static final int DEFAULT_VALUE = 0;
    public RemindDialog(Context context, RemindDialogCallback callback, boolean isFinal) {
        super(context);
        this.callback = callback;
        this.isFinal = isFinal;
        View view = View.inflate(getContext(), R.layout.dialog_remind, null);
        setContentView(view);
        if (!this.isFinal) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        } else {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        Window window = getWindow();
        // The texts and button listeners are set only when the dialog has a window.
        if (null != window) {
            // A null background removes the default window frame so the layout's own background
            // shows, and the width is stretched to fill the screen.
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView tvTitle = view.findViewById(R.id.tvTitleRemindDialog);
            TextView tvMess = view.findViewById(R.id.tvMessageRemindDialog);

            if (!this.isFinal) {
                tvTitle.setText(R.string.alrm_bus_title);
                tvMess.setText(R.string.alrm_bus_mess);
            } else {
                tvTitle.setText(R.string.alrm_final_bus_title);
                tvMess.setText(R.string.alrm_final_bus_mess);
            }

            view.findViewById(R.id.btnOkRemindDialog).setOnClickListener(new RemindDialogClickListener(this, 0));
            view.findViewById(R.id.btnRemindDialog).setOnClickListener(new RemindDialogClickListener(this, 1));
            view.findViewById(R.id.btnDialogClose).setOnClickListener(new RemindDialogClickListener(this, 2));
        }
    }

    public interface RemindDialogCallback {
        void onRemind();

        void onConfirm();
    }
}
