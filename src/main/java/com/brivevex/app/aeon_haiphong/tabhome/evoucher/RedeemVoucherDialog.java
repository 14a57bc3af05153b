/*
 * Shows the outcome of redeeming a voucher, or a warning that asks the user to confirm using one.
 * Every constructor runs init, which inflates the binding, sizes the window and wires the buttons.
 * OK dismisses the dialog and then notifies the listener, while Cancel only dismisses. Callers set
 * the OK label and listener through setConfirmListener and choose the message through
 * setRedeemState, which maps a code to a title, content and image. setErrorNeedAnotherVoucher
 * replaces only the content with a sentence naming a voucher in the current language.
 */
package com.brivevex.app.aeon_haiphong.tabhome.evoucher;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.brivevex.app.R;
import com.brivevex.app.aeon_haiphong.tabhome.directory.object.Voucher;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.databinding.RedeemVoucherDialogLayoutBinding;
import com.bumptech.glide.Glide;

public class RedeemVoucherDialog extends Dialog {
    private RedeemVoucherDialogLayoutBinding binding;

    private OnClickConfirmListener onClickConfirmListener;
    /**
     * Both values share the switch in setRedeemState with server response codes, so they must not
     * equal 200 or any of the 9xx values handled there.
     */
    public static final int CONFIRM_USE_CODE = 4;
    public static final int USE_CODE_ERROR = 5;


    public RedeemVoucherDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public RedeemVoucherDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected RedeemVoucherDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    /**
     * The binding already exists because every constructor runs init, so the label can be set
     * right away.
     */
    public void setConfirmListener(@StringRes int btnText, OnClickConfirmListener onClickConfirmListener) {
        binding.btnOk.setText(btnText);
        this.onClickConfirmListener = onClickConfirmListener;
    }

    private void init() {
        binding = RedeemVoucherDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.btnOk.setOnClickListener(v -> {
            // The dialog closes before the listener runs, and OK closes it even when no listener
            // is set.
            dismiss();
            if (onClickConfirmListener != null)
                onClickConfirmListener.onClickConfirmUseCode();
        });

        binding.btnCancel.setOnClickListener(v -> dismiss());

    }

    // code is either CONFIRM_USE_CODE, USE_CODE_ERROR or a redeem response code
    public void setRedeemState(int code) {

        // Each branch sets the title and the image, and every branch except 918 also sets the
        // content. setRedeemState only ever makes the cancel button and the success background
        // visible, never hides them.
        switch (code) {
            case USE_CODE_ERROR: {
                binding.tvTitle.setText(getContext().getString(R.string.use_voucher_fail));
                binding.tvContent.setText(getContext().getString(R.string.error_connect_server));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.imgRedeemState);
                break;
            }
            case CONFIRM_USE_CODE: {
                // The cancel button is shown only for the confirmation warning, which gives the
                // user a way to back out.
                binding.btnCancel.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(getContext().getString(R.string.redeem_waring_title));
                binding.tvContent.setText(getContext().getString(R.string.redeem_waring_content));
                Glide.with(getContext()).load(R.drawable.ic_warning).into(binding.imgRedeemState);
                break;
            }
            // This is the only branch that shows the success background image.
            case 200: {
                binding.tvTitle.setText(getContext().getString(R.string.redeem_voucher_success));
                binding.tvContent.setText(getContext().getString(R.string.redeem_voucher_success_content));
                binding.imgRedeemStateBG.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_success).into(binding.imgRedeemState);
                break;
            }
            case 903: {
                binding.tvTitle.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.tvContent.setText(getContext().getString(R.string.dialog_title_voucher_not_available));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.imgRedeemState);
                break;
            }
            // These three codes share one invalid-code message.
            case 912:
            case 913:
            case 916: {
                binding.tvTitle.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.tvContent.setText(getContext().getString(R.string.redeem_voucher_fail_reason_invalid_code));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.imgRedeemState);
                break;
            }
            case 918: {
                // content text is left as it is
                binding.tvTitle.setText(getContext().getString(R.string.redeem_voucher_fail));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.imgRedeemState);
                break;
            }
            case 919: {
                binding.tvTitle.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.tvContent.setText(getContext().getString(R.string.redeem_voucher_fail_reason_used_code));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.imgRedeemState);
                break;
            }
            case 915: {
                binding.tvTitle.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.tvContent.setText(getContext().getString(R.string.redeem_voucher_fail_reason_maximum));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.imgRedeemState);
                break;
            }
            case 920: {
                binding.tvTitle.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.tvContent.setText(getContext().getString(R.string.redeem_voucher_fail_reason_spam));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.imgRedeemState);
                break;
            }
            // Any unlisted code shows the connection-error text with the redeem-fail title, which
            // differs from USE_CODE_ERROR only in the title.
            default: {
                binding.tvTitle.setText(getContext().getString(R.string.redeem_voucher_fail));
                binding.tvContent.setText(getContext().getString(R.string.error_connect_server));
                Glide.with(getContext()).load(R.drawable.ic_redeem_voucher_fail).into(binding.imgRedeemState);
                break;
            }
        }

        // Forced visible after every branch, so the layout can start with these views hidden.
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvContent.setVisibility(View.VISIBLE);
        binding.imgRedeemState.setVisibility(View.VISIBLE);

    }

    /**
     * Uses the English name only when the language is exactly "en" and the Vietnamese name
     * otherwise. The content becomes header, a space, the name, a space, then the footer. The
     * title and image are left unchanged.
     */
    public void setErrorNeedAnotherVoucher(Voucher voucher) {
        final String language = LocaleManager.getInstance().getLanguage();
        binding.tvContent.setText(getContext().getString(R.string.redeem_voucher_fail_need_header) + " "
                + (language.equals("en") ? voucher.getEnName() : voucher.getViName()) + " " +
                getContext().getString(R.string.redeem_voucher_fail_need_footer));
    }
}
