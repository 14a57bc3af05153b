package com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member;

import android.content.DialogInterface;

/**
 * Shared dialog button listener for many screens. The kind number names the screen's dialog;
 * these numbers must stay stable for every caller that passes them:
 * 0 join-member screen, 1 login locked-account dialog, 2 e-locker and 3 EV charging cancelExit,
 * 4 to 6 campaign info dialogs, 7 to 10 the voucher load retry, load error, assign failed and
 * assign error dialogs, 11 to 22 two dialogs of each WAON voucher screen (my vouchers, currently
 * have (exchange, load error), expired, redeem, used), 23 to 28 the internet, error and other
 * dialogs of the notification tabs, and any other value the general notification dialog.
 *
 * Every one of those screens' handlers only dismisses the dialog, so the listener does that here
 * itself and keeps no reference to the screens.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    private final int kind;

    public DialogClickDispatcher(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
