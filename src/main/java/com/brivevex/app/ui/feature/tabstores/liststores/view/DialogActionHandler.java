package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.event.lifestyle.EventLifeStyleFragment;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoFragment;
import com.brivevex.app.ui.feature.screen_evoucher.voucher_detail.VoucherDetailActivity;
import com.brivevex.app.ui.feature.screen_notification.notiMember.CalmeVikFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.view.HueGameFragment;

/**
 * One listener class serves many dialogs, each chosen by actionId as fixed by whoever creates the
 * handler. Renumbering a case sends that dialog's clicks to another action. Every id above 20 or
 * below 0 reaches the default case. which is passed through unchanged.
 */
@SuppressWarnings("SameParameterValue")
public final class DialogActionHandler implements DialogInterface.OnClickListener {
    public final int actionId;

    public DialogActionHandler(int i) {

        actionId = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (actionId) {
            case 0: {
                StoreDetailActivity.dismissLoadStoreFailedRetryDialog(dialog, which);
                break;
            }
            case 1: {

                StoreDetailActivity.dismissLoadStoreDetailFailedDialog(dialog, which);
                break;
            }
            case 2: {

                StoreDetailActivity.dismissLoadStoreDetailRetryDialog(dialog, which);
                break;
            }
            case 3: {
                StoreFragment.dismissStoreLoadDialog(dialog, which);
                break;
            }
            case 4: {

                StoreFragment.dismissStoreLoadErrorDialog(dialog, which);
                break;
            }
            // Cases 5, 6 and 17 only dismiss the dialog.
            case 5: {
                dialog.dismiss();
                break;
            }
            case 6: {
                dialog.dismiss();
                break;
            }
            case 7: {
                // The stored token is cleared before navigating, so the login screen starts with
                // no session.
                SharedPreferencesUtil.getInstance().setAccessToken(null);

                // Go to login screen
                Context context = AeonApplication.getContext();
                // The launch intent supplies the package. setClass retargets it to LoginActivity,
                // and CLEAR_TASK with NEW_TASK drops the activities already in the task so Back
                // cannot return to them.
                Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(AeonApplication.activity.getPackageName());
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mStartActivity.setClass(AeonApplication.activity, LoginActivity.class);
                AeonApplication.activity.startActivity(mStartActivity);
                // Also finishes the activity held in AeonApplication.activity after the login
                // screen is started.
                AeonApplication.activity.finish();
                break;
            }
            case 8: {
                VoucherDetailActivity.dismissErrorDialog(dialog, which);
                break;
            }
            case 9: {

                VoucherDetailActivity.dismissNoticeDialog(dialog, which);
                break;
            }
            case 10: {

                CalmeVikFragment.dismissLoadFailedDialog(dialog, which);
                break;
            }
            case 11: {

                CalmeVikFragment.dismissReadAllFailedDialog(dialog, which);
                break;
            }
            case 12: {

                EventLifeStyleFragment.dismissDialog(dialog, which);
                break;
            }
            case 13: {

                HomeFragment.dismissNoInternetDialog(dialog, which);
                break;
            }
            case 14: {

                HomeFragment.dismissErrorDialog(dialog, which);
                break;
            }
            case 15: {

                HueGameFragment.dismissNoInternetDialog(dialog, which);
                break;
            }
            case 16: {

                HueGameFragment.dismissErrorDialog(dialog, which);
                break;
            }
            case 17: {

                dialog.dismiss();
                break;
            }
            case 18: {
                EnterUserInfoFragment.onRegisterAccountDialogDismiss(dialog, which);
                break;
            }
            case 19: {
                EnterUserInfoFragment.onAccountDeletedDialogDismiss(dialog, which);
                break;
            }
            case 20: {
                EnterUserInfoFragment.onFormExistingDialogDismiss(dialog, which);
                break;
            }
            default: {
                EnterUserInfoFragment.onMembershipTerminalDialogDismiss(dialog, which);
                break;
            }
        }
    }
}
