package com.brivevex.app.ui.feature.lifeStype.event;

import app.payment.transfer.PayTransferFragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;

/**
 * Listener dùng để xử lý các thao tác tương tác đến các nút trong các dialog phổ biến.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int clickType;

    /**
     * clickType must match the screen that showed the dialog, or the dialog is dismissed through
     * another screen's handler.
     */
    public DialogButtonClickListener(AlertDialog dialog, int clickType) {
        this.clickType = clickType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 5 each map to one screen. Any other value, including negatives, falls
        // through to HomeFragment.dismissComingSoonDialog. The dialog and the clicked view are
        // passed on as they are.
        switch (this.clickType) {
            case 0:
                // -> HomeLifeStyleActivity.dismissDialog
                HomeLifeStyleActivity.dismissDialog(this.dialog, view);
                break;
            case 1:
                // -> NotificationActivity.dismissDialog
                NotificationActivity.dismissDialog(this.dialog, view);
                break;
            case 2:
                // -> ProfileFragment.dismissComingSoonDialog
                ProfileFragment.dismissComingSoonDialog(this.dialog, view);
                break;
            case 3:
                // -> ProfileFragment.dismissRequestDialog
                ProfileFragment.dismissRequestDialog(this.dialog, view);
                break;
            case 4:
                // PayTransferFragment.dismissDialog
                PayTransferFragment.dismissDialog(this.dialog, view);
                break;
            case 5:
                // -> HomeFragment.dismissEcComingSoonDialog
                HomeFragment.dismissEcComingSoonDialog(this.dialog, view);
                break;
            default:
                // -> HomeFragment.dismissComingSoonDialog
                HomeFragment.dismissComingSoonDialog(this.dialog, view);
                break;
        }
    }
}
