package com.brivevex.app.ui.feature.screen_notification.view;

import android.content.DialogInterface;

/**
 * Button handler of the error and no-connection dialogs of the notification, news, promotion and
 * mall screens. The kind names the dialog; each one only closes, leaving the screen as it was.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
