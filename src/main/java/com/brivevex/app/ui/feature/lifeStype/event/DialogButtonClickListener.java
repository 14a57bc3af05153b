package com.brivevex.app.ui.feature.lifeStype.event;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;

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
        // Values 0 and 1 go to their screen's handler; any other value closes the dialog. The
        // dialog and the clicked view are passed on as they are.
        switch (this.clickType) {
            case 0:
                // -> HomeLifeStyleActivity.dismissDialog
                HomeLifeStyleActivity.dismissDialog(this.dialog, view);
                break;
            case 1:
                // -> NotificationActivity.dismissDialog
                NotificationActivity.dismissDialog(this.dialog, view);
                break;
            default:
                // The coming-soon and request dialogs of the profile, transfer and home screens
                // only close on their buttons.
                this.dialog.dismiss();
                break;
        }
    }
}
