/*
 * Builds a cancelable, full-width notice dialog that shows a message, an icon and an OK button
 * that only dismisses it. Both constructors build the same layout. The first always uses the coin
 * icon and keeps the button's default text. The second takes the icon resource and the button text
 * from the caller.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.R;
import com.brivevex.app.databinding.DialogNoticeLayoutBinding;
import com.bumptech.glide.Glide;

public class DialogNotice extends Dialog {

    public final static int defaultCode = 0;
    public final DialogNoticeLayoutBinding binding;
    public IOnDismissListener dismissListener;

    public DialogNotice(FragmentActivity activity, String message) {
        super(activity);
        binding = DialogNoticeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both the back key and a tap outside the dialog close it, in addition to the OK button.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Clearing the window background removes the default dialog frame, so only the
            // layout's own background is drawn.
            window.setBackgroundDrawable(null);
            // This runs after setContentView so the window is as wide as the screen and as tall as
            // its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.messageTextView.setText(message);
        Glide.with(getContext()).load(R.drawable.ic_coin).into(binding.iconImageView);
        binding.okButton.setOnClickListener((v) -> {
            DialogNotice.this.dismiss();
        });
    }


    public DialogNotice(Context ctx, int res, String message, String okText) {
        super(ctx);
        binding = DialogNoticeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.messageTextView.setText(message);
        // res is a drawable resource id, loaded through Glide the same way as the fixed coin icon.
        Glide.with(getContext()).load(res).into(binding.iconImageView);
        binding.okButton.setText(okText);
        binding.okButton.setOnClickListener((v) -> {
            DialogNotice.this.dismiss();
        });
    }

    public interface IOnDismissListener {
        void onDismiss();
    }
}
