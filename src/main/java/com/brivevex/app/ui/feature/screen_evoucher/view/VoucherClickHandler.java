/*
 * Handles clicks for a VoucherQRCodeDialog or a CampaignInfoActivity, with the mode set at
 * construction picking both the action and the type the target must have. Mode 0 closes the dialog
 * and runs its use-voucher listener. Mode 1 copies the voucher id to the clipboard and shows a
 * short toast. Any other mode acts as a back press on the activity.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.screen_evoucher.object.VoucherDetail;
import com.brivevex.app.ui.feature.screen_evoucher.voucher_detail.VoucherDetailActivity;

public final class VoucherClickHandler implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public VoucherClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                VoucherQRCodeDialog dialog = (VoucherQRCodeDialog) target;
                // The dialog is closed first; the use-voucher confirmation follows only when a use
                // listener is set.
                dialog.dismiss();
                if (dialog.onUseVoucherListener != null) {
                    dialog.onUseVoucherListener.run();
                }
                break;
            }
            case 1: {
                VoucherQRCodeDialog dialog2 = (VoucherQRCodeDialog) target;
                ((ClipboardManager) dialog2.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("plazaone", dialog2.voucherId));
                Toast.makeText(dialog2.getContext(), dialog2.getContext().getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                ((CampaignInfoActivity) target).onBackPressed();
                break;
            }
        }
    }
}
