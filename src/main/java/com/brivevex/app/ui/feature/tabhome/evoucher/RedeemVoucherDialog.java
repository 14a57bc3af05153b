/*
 * Builds a cancelable, full-width dialog that reports voucher redemption outcomes.
 * showRedeemResult maps a result code to a title, a body text and an icon, then makes all three
 * visible. showVoucherNeeded writes a message naming a required voucher in the saved language.
 * firstButton dismisses the dialog and then runs confirmListener if one is set, while secondButton
 * only dismisses. No branch hides firstButton or secondImageView again, so a reused instance keeps
 * them visible once a code has shown them.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.databinding.RedeemVoucherDialogLayoutBinding;
import com.brivevex.app.ui.feature.tabhome.directory.object.Voucher;
import com.bumptech.glide.Glide;

public class RedeemVoucherDialog extends Dialog {
    public final static int defaultCode = 0;
    public final RedeemVoucherDialogLayoutBinding binding;
    /**
     * Optional; when it is null, firstButton just closes the dialog.
     */
    public OnClickConfirmListener confirmListener;

    public RedeemVoucherDialog(@NonNull Context context) {
        super(context);
        binding = com.brivevex.app.databinding.RedeemVoucherDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.secondButton.setOnClickListener((v) -> {
            RedeemVoucherDialog.this.dismiss();
        });

        binding.firstButton.setOnClickListener((v) -> {
            // The dialog is dismissed before onConfirm runs, so the listener can open another
            // screen or dialog without this one staying on top.
            RedeemVoucherDialog.this.dismiss();
            if (confirmListener != null)
                confirmListener.onConfirm();
        });
    }

    /**
     * This sets only firstTextView and changes no visibility, so the text shows only if the layout
     * or an earlier showRedeemResult call already made that view visible. The result reads header,
     * a space, the voucher name, a space, then footer.
     */
    public final void showVoucherNeeded(Voucher vouchers) {

        // Only the exact value "en" selects getEnName; any other saved language uses getViName.
        String language = LocaleManager.getInstance().getSavedLanguage();
        binding.firstTextView.setText(getContext().getString(R.string.redeem_voucher_fail_need_header) + " "
                + (language.equals("en") ? vouchers.getEnName() : vouchers.getViName()) + " " + getContext().getString(R.string.redeem_voucher_fail_need_footer));
    }

    public final void showRedeemResult(int resultCode) {
        switch (resultCode) {
            // Code 4 is the only case that shows firstButton, the path that leads to
            // confirmListener.
            case 4:
                binding.firstButton.setVisibility(View.VISIBLE);
                binding.secondTextView.setText(getContext().getString(R.string.redeem_waring_title));
                binding.firstTextView.setText(getContext().getString(R.string.redeem_waring_content));
                Glide.with(getContext()).load(R.drawable.ic_warning).into(binding.firstImageView);
                break;

            // Code 5 uses the same body and icon as the default case but the use_voucher_fail
            // title.
            case 5:
                binding.secondTextView.setText(getContext().getString(R.string.use_voucher_fail));
                binding.firstTextView.setText(getContext().getString(R.string.error_connect_server));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.firstImageView);
                break;

            // Code 200 is the only case that shows secondImageView and loads the success icon.
            case 200:
                binding.secondTextView.setText(getContext().getString(R.string.redeem_voucher_success));
                binding.firstTextView.setText(getContext().getString(R.string.redeem_voucher_success_content));
                binding.secondImageView.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_success).into(binding.firstImageView);
                break;

            case 903:
                binding.secondTextView.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.firstTextView.setText(getContext().getString(R.string.dialog_title_voucher_not_available));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.firstImageView);
                break;

            case 915:
                binding.secondTextView.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.firstTextView.setText(getContext().getString(R.string.redeem_voucher_fail_reason_maximum));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.firstImageView);
                break;

            // Code 918 sets no body text, so firstTextView keeps whatever the layout or an earlier
            // call put there.
            case 918:
                binding.secondTextView.setText(getContext().getString(R.string.redeem_voucher_fail));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.firstImageView);
                break;

            case 919:
                binding.secondTextView.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.firstTextView.setText(getContext().getString(R.string.redeem_voucher_fail_reason_used_code));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.firstImageView);
                break;

            // These three codes share one invalid-code message.
            case 912:
            case 913:
            case 916:
                binding.secondTextView.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.firstTextView.setText(getContext().getString(R.string.redeem_voucher_fail_reason_invalid_code));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.firstImageView);
                break;

            case 920:
                binding.secondTextView.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.firstTextView.setText(getContext().getString(R.string.redeem_voucher_fail_reason_spam));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.firstImageView);
                break;

            // Any code without its own case, for example 500, gets the generic failure title with
            // the server-connection error text.
            default:
                binding.secondTextView.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.firstTextView.setText(getContext().getString(R.string.error_connect_server));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.firstImageView);
                break;
        }


        // These run after the switch, so every branch, including the default, ends with the title,
        // body and icon visible.
        binding.secondTextView.setVisibility(View.VISIBLE);
        binding.firstTextView.setVisibility(View.VISIBLE);
        binding.firstImageView.setVisibility(View.VISIBLE);
    }
}
