/*
 * A single DialogInterface.OnClickListener that takes its behavior from an integer fixed at
 * construction, so one class serves the buttons of many dialogs. Codes 0 to 4 pass the dialog and
 * the pressed button to static handlers on StoreDetailActivity or StoreFragment. Code 7 clears the
 * access token and restarts the task at LoginActivity. Every other code, including any value not
 * listed, only dismisses the dialog. The code never changes after construction, so each different
 * button behavior needs its own instance.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;

@SuppressWarnings("SameParameterValue")
public final class DialogActionHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch taken in onClick; because it is final, an instance keeps the same
     * behavior for as long as it lives.
     */
    public final int actionId;

    public DialogActionHandler(int i) {

        actionId = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Android passes the button constant in which; cases 0 to 4 hand it on unchanged so the
        // static handlers can tell the buttons apart, while the dismiss-only cases ignore it.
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
            case 5: {
                dialog.dismiss();
                break;
            }
            case 6: {
                dialog.dismiss();
                break;
            }
            case 7: {
                // The token is cleared before the restart, so it is already gone when
                // LoginActivity starts.
                SharedPreferencesUtil.getInstance().setAccessToken(null);

                // Go to login screen
                Context context = AeonApplication.getContext();
                // The package's launch intent serves only as a base; its target is replaced by
                // setClass below.
                Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(AeonApplication.activity.getPackageName());
                // CLEAR_TASK combined with NEW_TASK removes the existing activities from the task,
                // so Back from the login screen cannot return to the store screens.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // setClass overrides the launcher component, so LoginActivity opens instead of the
                // app's entry activity.
                mStartActivity.setClass(AeonApplication.activity, LoginActivity.class);
                AeonApplication.activity.startActivity(mStartActivity);
                AeonApplication.activity.finish();
                break;
            }
            case 8: {
                dialog.dismiss();
                break;
            }
            case 9: {

                dialog.dismiss();
                break;
            }
            case 10: {

                dialog.dismiss();
                break;
            }
            case 11: {

                dialog.dismiss();
                break;
            }
            case 12: {

                dialog.dismiss();
                break;
            }
            case 13: {

                dialog.dismiss();
                break;
            }
            case 14: {

                dialog.dismiss();
                break;
            }
            case 15: {

                dialog.dismiss();
                break;
            }
            case 16: {

                dialog.dismiss();
                break;
            }
            case 17: {

                dialog.dismiss();
                break;
            }
            case 18: {
                dialog.dismiss();
                break;
            }
            case 19: {
                dialog.dismiss();
                break;
            }
            case 20: {
                dialog.dismiss();
                break;
            }
            // Unknown codes fall back to plain dismissal instead of failing, the same as cases 5,
            // 6 and 8 to 20.
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
