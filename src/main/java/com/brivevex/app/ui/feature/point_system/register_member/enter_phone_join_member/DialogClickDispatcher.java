package com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member;

import android.content.DialogInterface;

import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.screen_elocker.view.ELockerFragment;
import com.brivevex.app.ui.feature.screen_ev_charging.view.EvChargingFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view.CampaignInfoActivity;
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherCurrentlyHaveFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONMyVoucherFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherCurrentlyHaveFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherExpiredFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherRedeemFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherUsedFragment;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_ELockerFragment;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_EcomFragment;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_EventsFragment;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_GeneralFragment;

/**
 * Shared dialog button listener for many screens. The kind number alone picks the handler, so
 * these numbers must stay stable for every caller that passes them.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    private final int kind;

    /**
     * No dialog or screen reference is kept; every handler is static and receives only the dialog
     * and the button.
     */
    public DialogClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 0 to 28 map to fixed handlers. Any other value, negative ones included, falls
        // through to the general notification handler.
        switch (this.kind) {
            // The only kind that belongs to the join-member screen.
            case 0: {
                EnterPhoneJoinMemberFragment.dismissDialog(dialog, which);
                return;
            }
            case 1: {
                LoginActivity.onLockedDialogClick(dialog, which);
                return;
            }
            // Kinds 2 and 3 go to the e-locker and EV charging screens' cancelExit handlers.
            case 2: {
                ELockerFragment.cancelExit(dialog, which);
                return;
            }
            case 3: {
                EvChargingFragment.cancelExit(dialog, which);
                return;
            }
            // Kinds 4 to 6 cover three separate campaign info dialogs.
            case 4: {
                CampaignInfoActivity.dismissDialogOnClick(dialog, which);
                return;
            }
            case 5: {
                CampaignInfoActivity.dismissErrorDialog(dialog, which);
                return;
            }
            case 6: {
                CampaignInfoActivity.dismissTimeStateDialog(dialog, which);
                return;
            }
            // Kinds 7 to 10 are the voucher load retry, load error, assign failed and assign error
            // dialogs.
            case 7: {
                VoucherCurrentlyHaveFragment.dismissLoadVoucherRetryDialog(dialog, which);
                return;
            }
            case 8: {
                VoucherCurrentlyHaveFragment.dismissLoadVoucherErrorDialog(dialog, which);
                return;
            }
            case 9: {
                VoucherCurrentlyHaveFragment.dismissAssignFailedDialog(dialog, which);
                return;
            }
            case 10: {
                VoucherCurrentlyHaveFragment.dismissAssignErrorDialog(dialog, which);
                return;
            }
            // Kinds 11 to 22 pair two handlers for each WAON voucher screen, either first and
            // second or alternate and main.
            case 11: {
                WAONMyVoucherFragment.dismissDialogFirst(dialog, which);
                return;
            }
            case 12: {
                WAONMyVoucherFragment.dismissDialogSecond(dialog, which);
                return;
            }
            case 13: {
                WAONVoucherCurrentlyHaveFragment.dismissExchangeDialogAlt(dialog, which);
                return;
            }
            case 14: {
                WAONVoucherCurrentlyHaveFragment.dismissExchangeDialog(dialog, which);
                return;
            }
            case 15: {
                WAONVoucherCurrentlyHaveFragment.dismissLoadErrorDialogAlt(dialog, which);
                return;
            }
            case 16: {
                WAONVoucherCurrentlyHaveFragment.dismissLoadErrorDialog(dialog, which);
                return;
            }
            case 17: {
                WAONVoucherExpiredFragment.dismissDialogFirst(dialog, which);
                return;
            }
            case 18: {
                WAONVoucherExpiredFragment.dismissDialogSecond(dialog, which);
                return;
            }
            case 19: {
                WAONVoucherRedeemFragment.dismissDialogPositive(dialog, which);
                return;
            }
            case 20: {
                WAONVoucherRedeemFragment.dismissDialogNegative(dialog, which);
                return;
            }
            case 21: {
                WAONVoucherUsedFragment.dismissErrorDialogAlt(dialog, which);
                return;
            }
            case 22: {
                WAONVoucherUsedFragment.dismissErrorDialog(dialog, which);
                return;
            }
            // Kinds 23 to 28 are the internet, error and other dialogs of the notification tabs.
            case 23: {
                Noti_ELockerFragment.dismissNoInternetDialog(dialog, which);
                return;
            }
            case 24: {
                Noti_ELockerFragment.dismissErrorDialog(dialog, which);
                return;
            }
            case 25: {
                Noti_EcomFragment.dismissErrorDialog(dialog, which);
                return;
            }
            case 26: {
                Noti_EcomFragment.dismissInternetDialog(dialog, which);
                return;
            }
            case 27: {
                Noti_EventsFragment.dismissOtherDialog(dialog, which);
                return;
            }
            case 28: {
                Noti_EventsFragment.dismissErrorDialog(dialog, which);
                return;
            }
            // Also reached by any unlisted kind, so an out-of-range number lands here with no
            // error.
            default: {
                Noti_GeneralFragment.onDialogDismissed(dialog, which);
                return;
            }
        }
    }
}
